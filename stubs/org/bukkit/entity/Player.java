// Stand-in for Bukkit's Player: the one player of the stand-in server, printing what it is sent.
package org.bukkit.entity;

import java.io.PrintStream;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player implements CommandSender{
  private final PrintStream out;
  private Location loc=new Location(0.5, 64, 0.5);
  private Vector velocity;
  private boolean op;
  public Player(PrintStream out){
    this.out=out;
  }
  public void sendMessage(String message){
    out.println(message);
  }
  public boolean hasPermission(String permission){
    return op;
  }
  public void setOp(boolean op){
    this.op=op;
  }
  public Location getLocation(){
    return new Location(loc.getX(), loc.getY(), loc.getZ());
  }
  public Vector getVelocity(){
    // Null here until the first move, unlike Bukkit, which always gives a vector.
    return velocity;
  }
  public boolean isOnGround(){
    return loc.getY()==64;
  }
  public void teleport(Location to){
    loc=to;
  }
  public void move(Location to){
    velocity=new Vector(to.getY()-loc.getY());
    loc=to;
  }
}
