// Stand-in for the Bukkit API, which no registry here serves (README.md).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

 /** A missing file gives an empty configuration. */
 @SuppressWarnings("unchecked")
 public static YamlConfiguration loadConfiguration(File file) {
  YamlConfiguration config = new YamlConfiguration();
  if (file.exists()) {
   try (Reader reader = Files.newBufferedReader(file.toPath())) {
    Object data = new Yaml().load(reader);
    if (data instanceof Map) config.root = (Map<String, Object>) data;
   } catch (IOException ex) {
    throw new UncheckedIOException(ex);
   }
  }
  return config;
 }
}
