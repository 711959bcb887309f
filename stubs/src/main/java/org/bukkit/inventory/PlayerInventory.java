// Stand-in for the Bukkit API, which no registry here serves (README.md).
package org.bukkit.inventory;

import org.bukkit.Material;

/** 36 slots; slot 0 is the hand. */
public class PlayerInventory extends Inventory {

 public PlayerInventory() {
  super(36, "container.inventory");
 }

 public ItemStack getItemInHand() {
  return items[0] == null ? new ItemStack(Material.AIR, 0) : items[0];
 }

 public void setItemInHand(ItemStack stack) {
  items[0] = stack;
 }
}
