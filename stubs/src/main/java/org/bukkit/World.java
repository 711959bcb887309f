// Stand-in for the Bukkit API, which no registry here serves (README.md).
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {

 private final String name;

 public World(String name) {
  this.name = name;
 }

 public void dropItem(Location location, ItemStack item) {
  System.out.println("[" + name + "] dropped " + item + " at " + location);
 }

 @Override
 public String toString() {
  return name;
 }
}
