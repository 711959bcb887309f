// Stand-in for the Bukkit API, which no registry here serves (README.md).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {

 private Server server;
 private File dataFolder;
 private Map<String, PluginCommand> commands;
 private FileConfiguration config;

 /** Called by the server that loads the plug-in, before onEnable. */
 public final void init(Server server, File dataFolder, Map<String, PluginCommand> commands) {
  this.server = server;
  this.dataFolder = dataFolder;
  this.commands = commands;
 }

 public void onEnable() {
 }

 public void onDisable() {
 }

 public Server getServer() {return server;}
 public File getDataFolder() {return dataFolder;}

 /** Null for a command that plugin.yml does not declare. */
 public PluginCommand getCommand(String name) {
  return commands.get(name);
 }

 /** Copies config.yml from the plug-in's resources into the data folder, unless it is there. */
 public void saveDefaultConfig() {
  File file = new File(dataFolder, "config.yml");
  if (file.exists()) return;
  dataFolder.mkdirs();
  try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
   Files.copy(in, file.toPath());
  } catch (IOException ex) {
   throw new UncheckedIOException(ex);
  }
 }

 /** The data folder's config.yml, loaded once. */
 public FileConfiguration getConfig() {
  if (config == null) config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
  return config;
 }
}
