// Stand-in for the Bukkit API, which no registry here serves (README.md).
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.StringJoiner;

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

 /** The stacks by slot, empty slots left out. */
 @Override
 public String toString() {
  StringJoiner stacks = new StringJoiner(", ", "[", "]");
  for (int i = 0; i < items.length; i++) if (items[i] != null) stacks.add(i + "=" + items[i]);
  return stacks.toString();
 }
}
