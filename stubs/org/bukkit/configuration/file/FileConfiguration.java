// Stand-in for Bukkit's FileConfiguration: nested YAML sections named by dotted paths, kept with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

/**
 * Here this class is concrete and loads a file in its constructor, unlike Bukkit, where it is
 * abstract and YamlConfiguration does the loading.
 */
public class FileConfiguration{
  private Map<String,Object> root=new LinkedHashMap<>();
  public FileConfiguration(File file){
    try (Reader r=new InputStreamReader(new FileInputStream(file), "UTF-8")){
      Map<String,Object> loaded=new Yaml().load(r);
      if (loaded!=null){
        root=loaded;
      }
    } catch (IOException ex) {
    }
  }
  public void save(File file){
    try (Writer w=new OutputStreamWriter(new FileOutputStream(file), "UTF-8")){
      new Yaml().dump(root, w);
    } catch (IOException ex) {
      throw new UncheckedIOException(ex);
    }
  }
  private Object get(String path){
    Object v=root;
    for (String k:path.split("\\.")){
      v=v instanceof Map ? ((Map<?,?>) v).get(k) : null;
    }
    return v;
  }
  @SuppressWarnings("unchecked")
  public void set(String path, Object value){
    String[] keys=path.split("\\.");
    Map<String,Object> m=root;
    for (int i=0; i<keys.length-1; i++){
      m=(Map<String,Object>) m.computeIfAbsent(keys[i], k->new LinkedHashMap<String,Object>());
    }
    if (value==null){
      m.remove(keys[keys.length-1]);
    }else{
      m.put(keys[keys.length-1], value);
    }
  }
  public boolean contains(String path){
    return get(path)!=null;
  }
  public String getString(String path){
    Object v=get(path);
    return v==null ? null : v.toString();
  }
}
