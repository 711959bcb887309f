// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

 protected final ItemStack[] items;
 private final String name;

 public Inventory(int size, String name) {
  this.items = new ItemStack[size];
  this.name = name;
 }

 public String getName() {return name;}
 public ItemStack getItem(int index) {return items[index];}
 public void setItem(int index, ItemStack item) {items[index] = item;}

 public void clear() {
  Arrays.fill(items, null);
 }

 /** Each stack goes to the first empty slot; what finds none is lost. */
 public void addItem(ItemStack... stacks) {
  for (ItemStack is : stacks) {
   if (firstEmpty() != -1) items[firstEmpty()] = is;
  }
 }

 public int firstEmpty() {
  for (int i = 0; i < items.length; i++) if (items[i] == null) return i;
  return -1;
 }

 @Override
 public String toString() {
  StringBuilder sb = new StringBuilder("[");
  for (int i = 0; i < items.length; i++) if (items[i] != null) sb.append(sb.length() > 1 ? ", " : "").append(i).append("=").append(items[i]);
  return sb.append("]").toString();
 }
}
