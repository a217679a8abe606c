// Stand-in for Bukkit's PluginManager: keeps listeners and hands each event to their @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager{
  private final List<Listener> listeners=new ArrayList<>();
  public void registerEvents(Listener listener, JavaPlugin plugin){
    listeners.add(listener);
  }
  public void callEvent(Object event) throws Exception{
    for (Listener l:listeners){
      for (Method m:l.getClass().getMethods()){
        if (m.isAnnotationPresent(EventHandler.class)&&m.getParameterCount()==1&&m.getParameterTypes()[0].isInstance(event)){
          // Handler exceptions propagate here; Bukkit logs them and continues.
          m.invoke(l, event);
        }
      }
    }
  }
}
