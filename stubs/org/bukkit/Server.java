// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names and plays one player's lines from standard input.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Here Server is a class that runs everything from main, unlike Bukkit, where Server is an
 * interface.
 */
public class Server{
  private final PluginManager pm=new PluginManager();
  public PluginManager getPluginManager(){
    return pm;
  }
  // args[0], if given, is the folder of the plug-ins' data folders.
  public static void main(String[] args) throws Exception{
    Map<String,Object> yml=new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    Map<String,Map<String,String>> commands=(Map<String,Map<String,String>>) yml.get("commands");
    JavaPlugin plugin=(JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
    plugin.dataFolder=new File(args.length>0 ? args[0] : "plugins", (String) yml.get("name"));
    PluginManager pm=(Bukkit.server=new Server()).pm;
    PrintStream out=new PrintStream(System.out, true, "UTF-8");
    Player player=new Player(out);
    CommandSender console=new CommandSender(){
      public void sendMessage(String message){
        out.println(message);
      }
      public boolean hasPermission(String permission){
        return true;
      }
    };
    plugin.onEnable();
    BufferedReader in=new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
    for (String line; (line=in.readLine())!=null&&!line.trim().equals("stop");){
      String[] w=line.trim().split(" +");
      if (w[0].equals("move")){
        player.move(new Location(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3])));
        pm.callEvent(new PlayerMoveEvent(player));
      }else if (w[0].equals("sneak")){
        pm.callEvent(new PlayerToggleSneakEvent(player, true));
        pm.callEvent(new PlayerToggleSneakEvent(player, false));
      }else if (w[0].matches("(de)?op")){
        player.setOp(w[0].equals("op"));
      }else{
        CommandSender sender=w[0].startsWith("/") ? player : console;
        String label=w[0].substring(sender==player ? 1 : 0);
        Map<String,String> command=commands.get(label);
        if (command==null){
          sender.sendMessage("Unknown command.");
        }else if (!plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(w, 1, w.length))){
          sender.sendMessage(command.get("usage").replace("<command>", label));
        }
      }
    }
    plugin.onDisable();
  }
}
