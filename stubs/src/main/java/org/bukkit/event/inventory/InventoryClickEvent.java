// Stand-in for the Bukkit API, which no registry here serves (README.md).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of the window a player has open. */
public class InventoryClickEvent {

 private final Inventory inventory;
 private final ItemStack currentItem;
 private final Player whoClicked;
 private boolean cancelled;

 public InventoryClickEvent(Inventory inventory, ItemStack currentItem, Player whoClicked) {
  this.inventory = inventory;
  this.currentItem = currentItem;
  this.whoClicked = whoClicked;
 }

 public Inventory getInventory() {return inventory;}
 public ItemStack getCurrentItem() {return currentItem;}
 public Player getWhoClicked() {return whoClicked;}
 public boolean isCancelled() {return cancelled;}
 public void setCancelled(boolean cancel) {cancelled = cancel;}
}
