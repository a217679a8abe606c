/*
 * Lets players turn the block beneath them into a lift by storing a height in the plugin config
 * under a key built from that block's floored coordinates. `/ee set` also writes a mirror entry at
 * the block that many units higher, under a separate "down" path. The move listener reads the
 * first entry to lift a jumping player by the stored height. The sneak listener reads the mirror
 * entry to lower a sneaking player by the same amount. The config is the only shared state, so the
 * command and both listeners must build keys identically.
 */
package minedex.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyElevator extends JavaPlugin implements Listener{
  public void onEnable(){
    PluginManager pm=Bukkit.getServer().getPluginManager();
    // Registers this plugin as its own listener so that both @EventHandler methods receive move
    // and sneak events.
    pm.registerEvents(this, this);
  }
  public void onDisable(){
    // saveDefaultConfig only writes the bundled config.yml when no file exists yet, so stored
    // elevators are not overwritten here.
    this.saveDefaultConfig();
  }
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    if (!(sender instanceof Player)){
      sender.sendMessage(ChatColor.RED+"Only players can use this command.");
      return true;
    }
    Player p=(Player) sender;
    // The subcommand is chosen by argument count; a count other than 0, 1 or 2 falls through to
    // return false, which makes Bukkit show the command's usage text.
    if (label.equalsIgnoreCase("ee")&&args.length==2){
      if (args[0].equals("set")&&p.hasPermission("easyelevator.create")){
        try {
          // The parse only validates the argument; the raw string is what gets stored, and every
          // reader converts it with Double.parseDouble.
          Integer.parseInt(args[1]);
        } catch (NumberFormatException ex) {
          p.sendMessage(ChatColor.RED+args[1]+" is not an integer.");
          return true;
        }
        Location loc=p.getLocation();
        // The elevator is the block one unit below the player's feet, and it must not be air.
        loc.setY(loc.getY()-1);
        if (loc.getBlock().getType()!=Material.AIR){
          // Math.floor returns a double, so standing on the block at 10.7, 64, -3.2 yields the key
          // "elevators.positions.x10.0y64.0z-4.0.distance".
          this.getConfig().set("elevators.positions.x"+Math.floor(loc.getX())+"y"+Math.floor(loc.getY())+"z"+Math.floor(loc.getZ())+".distance", args[1]);
          // With height 5, the mirror key becomes
          // "elevators.down.positions.x10.0y69.0z-4.0.distance", the block under a player who has
          // just been lifted.
          this.getConfig().set("elevators.down.positions.x"+Math.floor(loc.getX())+"y"+Math.floor(loc.getY()+Double.parseDouble(args[1]))+"z"+Math.floor(loc.getZ())+".distance", args[1]);
          p.sendMessage(ChatColor.GOLD+"You created elevator at position "+Math.floor(loc.getX())+" "+Math.floor(loc.getY())+" "+Math.floor(loc.getZ()));
          this.saveConfig();
        }else{
          p.sendMessage(ChatColor.RED+"There isn't an elevator under you.");
        }
      }else{
        p.sendMessage(ChatColor.RED+"You don't have permission.");
      }
      return true;
    }else if (label.equalsIgnoreCase("ee")&&args.length==1){
      if (args[0].equals("delete")&&p.hasPermission("easyelevator.delete")){
        Location loc=p.getLocation();
        loc.setY(loc.getY()-1);
        if (loc.getBlock().getType()!=Material.AIR){
          if (this.getConfig().contains("elevators.positions.x"+Math.floor(loc.getX())+"y"+Math.floor(loc.getY())+"z"+Math.floor(loc.getZ()))){
            // The mirror key is rebuilt from the stored distance before the main entry is removed,
            // because that distance can no longer be read afterwards; setting a path to null
            // deletes it.
            this.getConfig().set("elevators.down.positions.x"+Math.floor(loc.getX())+"y"+Math.floor(loc.getY()+Double.parseDouble(this.getConfig().getString("elevators.positions.x"+Math.floor(loc.getX())+"y"+Math.floor(loc.getY())+"z"+Math.floor(loc.getZ())+".distance")))+"z"+Math.floor(loc.getZ()),null);
            this.getConfig().set("elevators.positions.x"+Math.floor(loc.getX())+"y"+Math.floor(loc.getY())+"z"+Math.floor(loc.getZ()), null);
            p.sendMessage(ChatColor.GOLD+"You deleted the elevator at position "+Math.floor(loc.getX())+" "+Math.floor(loc.getY())+" "+Math.floor(loc.getZ()));
            this.saveConfig();
          }else{
            p.sendMessage(ChatColor.RED+"There isn't an elevator under you.");
          }
        }else{
          p.sendMessage(ChatColor.RED+"There isn't an elevator under you.");
        }
      }else if (args[0].equals("info")&&p.hasPermission("easyelevator.info")){
        Location loc=p.getLocation();
        loc.setY(loc.getY()-1);
        if (loc.getBlock().getType()!=Material.AIR){
          if (this.getConfig().contains("elevators.positions.x"+Math.floor(loc.getX())+"y"+Math.floor(loc.getY())+"z"+Math.floor(loc.getZ()))){
            String distance=this.getConfig().getString("elevators.positions.x"+Math.floor(loc.getX())+"y"+Math.floor(loc.getY())+"z"+Math.floor(loc.getZ())+".distance");
            p.sendMessage(ChatColor.GOLD+"The height of the elevator is "+distance);
            this.saveConfig();
          }else{
            p.sendMessage(ChatColor.RED+"There isn't an elevator under you.");
          }
        }else{
          p.sendMessage(ChatColor.RED+"There isn't an elevator under you.");
        }
      }else{
        p.sendMessage(ChatColor.RED+"You don't have permission.");
      }
      return true;
    }else if (label.equalsIgnoreCase("ee")&&args.length==0){
      p.sendMessage(ChatColor.GOLD+"§lEasyElevator 1.1§6 by exampleauthor:");
      p.sendMessage(ChatColor.GOLD+"1. Create an elevator: §l/ee set <height>");
      p.sendMessage(ChatColor.GOLD+"2. Delete an exist elevator (you need to stay on elevator): §l/ee delete");
      return true;
    }
    return false;
  }
  @EventHandler
  public void onPlayerMove(PlayerMoveEvent e){
    Player p=e.getPlayer();
    // Only a player who is not falling and is off the ground triggers the lift, which in practice
    // is the start of a jump from the elevator block.
    if (p.getVelocity().getY()>=0){
      if (!p.isOnGround()){
        Location loc=p.getLocation();
        loc.setY(loc.getY()-1);
        if (this.getConfig().contains("elevators.positions.x"+Math.floor(loc.getX())+"y"+Math.floor(loc.getY())+"z"+Math.floor(loc.getZ())+".distance")){
          Location ploc=p.getLocation();
          // Only Y changes, so the player keeps x, z and facing; for example, from feet at 65.0
          // with distance 5 they land at 70.0.
          ploc.setY(ploc.getY()+Double.parseDouble(this.getConfig().getString("elevators.positions.x"+Math.floor(loc.getX())+"y"+Math.floor(loc.getY())+"z"+Math.floor(loc.getZ())+".distance")));
          p.sendMessage(ChatColor.GOLD+"You went up a floor.");
          p.teleport(ploc);
        }
      }
    }
  }
  @EventHandler
  public void teleportDown(PlayerToggleSneakEvent e){
    Player p=e.getPlayer();
    Location loc=p.getLocation();
    loc.setY(loc.getY()-1);
    // Sneaking fires on both press and release; only the press takes the player down.
    if (e.isSneaking()&&this.getConfig().contains("elevators.down.positions.x"+Math.floor(loc.getX())+"y"+Math.floor(loc.getY())+"z"+Math.floor(loc.getZ())+".distance")){
      Location ploc=p.getLocation();
      // This subtracts the same distance that set added to build this key, returning the player
      // from the upper floor to just above the original elevator block.
      ploc.setY(ploc.getY()-Double.parseDouble(this.getConfig().getString("elevators.down.positions.x"+Math.floor(loc.getX())+"y"+Math.floor(loc.getY())+"z"+Math.floor(loc.getZ())+".distance")));
      p.sendMessage(ChatColor.GOLD+"You went down a floor.");
      p.teleport(ploc);
    }
  }
}
