/*
 * Stops items from being taken out of the items GUI, which is found by its title. Every click in
 * it is cancelled, and a click where there is no item also closes it.
 */
package me.dordevik.jackpot.listeners;

import me.dordevik.jackpot.managers.ConfigManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClick implements Listener {

 @EventHandler
 public void onClick(InventoryClickEvent evt) {

  if(!evt.getInventory().getName().equals(ConfigManager.getNameOfGUIItems())) return;

  if(evt.getCurrentItem() == null) {
   evt.setCancelled(true);
   evt.getWhoClicked().closeInventory();
   return;
  }
  evt.setCancelled(true);
 }

}
