// Stand-in for the Bukkit API, which no registry here serves (README.md).
package org.bukkit.inventory;

public class InventoryView {

 private final Inventory top;

 public InventoryView(Inventory top) {
  this.top = top;
 }

 public Inventory getTopInventory() {return top;}
}
