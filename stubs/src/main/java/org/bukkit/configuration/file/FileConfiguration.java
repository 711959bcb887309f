// Stand-in for the Bukkit API, which no registry here serves (README.md).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** YAML values under dotted paths: each part of a path but the last names a nested section. */
public class FileConfiguration {

 protected Map<String, Object> root = new LinkedHashMap<>();

 private Object get(String path) {
  Object value = root;
  for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
  return value;
 }

 public int getInt(String path) {
  Object value = get(path);
  return value instanceof Number ? ((Number) value).intValue() : 0;
 }

 public String getString(String path) {
  Object value = get(path);
  return value == null ? null : value.toString();
 }

 public List<String> getStringList(String path) {
  List<String> list = new ArrayList<>();
  Object value = get(path);
  if (value instanceof List) for (Object o : (List<?>) value) list.add(String.valueOf(o));
  return list;
 }

 @SuppressWarnings("unchecked")
 public void set(String path, Object value) {
  Map<String, Object> section = root;
  String[] keys = path.split("\\.");
  for (int i = 0; i < keys.length - 1; i++) section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
  // A null value is stored here, while Bukkit's set removes the key.
  section.put(keys[keys.length - 1], value);
 }

 public void save(File file) throws IOException {
  DumperOptions options = new DumperOptions();
  options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
  // Parent folders are not created here, unlike Bukkit's save.
  Files.write(file.toPath(), new Yaml(options).dump(root).getBytes(StandardCharsets.UTF_8));
 }
}
