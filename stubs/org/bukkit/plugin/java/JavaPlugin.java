// Stand-in for Bukkit's JavaPlugin: its config.yml lives in the data folder that the server gives it.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin{
  /**
   * A public field set by the caller here, unlike Bukkit, which exposes the folder only through
   * getDataFolder.
   */
  public File dataFolder;
  private FileConfiguration config;
  public void onEnable(){
  }
  public void onDisable(){
  }
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    return false;
  }
  private File configFile(){
    return new File(dataFolder, "config.yml");
  }
  public FileConfiguration getConfig(){
    if (config==null){
      config=new FileConfiguration(configFile());
    }
    return config;
  }
  public void saveConfig(){
    dataFolder.mkdirs();
    getConfig().save(configFile());
  }
  public void saveDefaultConfig(){
    if (!configFile().exists()){
      dataFolder.mkdirs();
      try (InputStream in=getClass().getResourceAsStream("/config.yml")){
        Files.copy(in, configFile().toPath());
      } catch (IOException ex) {
        throw new UncheckedIOException(ex);
      }
    }
  }
}
