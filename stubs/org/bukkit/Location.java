// Stand-in for Bukkit's Location: a point in the one flat world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location{
  private double x, y, z;
  public Location(double x, double y, double z){
    this.x=x;
    this.y=y;
    this.z=z;
  }
  public double getX(){
    return x;
  }
  public double getY(){
    return y;
  }
  public double getZ(){
    return z;
  }
  public void setY(double y){
    this.y=y;
  }
  /**
   * The block depends only on y here; Bukkit's uses x, y and z.
   */
  public Block getBlock(){
    return new Block(y);
  }
}
