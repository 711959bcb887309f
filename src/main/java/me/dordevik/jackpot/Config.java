package me.dordevik.jackpot;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Named YAML files in the plug-in's data folder, loaded and saved together.
 */
public class Config {

 private static Map<String, File> files = new HashMap<>();
 private static Map<String, FileConfiguration> configs = new HashMap<>();

 public static void registerConfig(String name, String fileName, JavaPlugin plugin) {
  files.put(name, new File(plugin.getDataFolder(), fileName));
 }

 /**
  * A file that does not exist yet gives an empty configuration.
  */
 public static void loadAll() {
  for(String name : files.keySet()) {
   configs.put(name, YamlConfiguration.loadConfiguration(files.get(name)));
  }
 }

 public static FileConfiguration getConfig(String name) {
  return configs.get(name);
 }

 public static void saveAll() {
  for(String name : files.keySet()) {
   files.get(name).getParentFile().mkdirs();
   try {
    configs.get(name).save(files.get(name));
   } catch (IOException ex) {
    ex.printStackTrace();
   }
  }
 }

}
