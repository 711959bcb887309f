// Stand-in for the Bukkit API, which no registry here serves (README.md): a few 1.8 items.
package org.bukkit;

public enum Material {
 AIR(0), DIRT(3), COAL(263), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266);

 private final int id;

 Material(int id) {
  this.id = id;
 }

 public int getId() {return id;}

 /** Null for a name that is no material. */
 public static Material matchMaterial(String name) {
  for (Material m : values()) if (m.name().equalsIgnoreCase(name)) return m;
  return null;
 }
}
