// Stand-in for the Bukkit API, which no registry here serves (README.md).
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender, OfflinePlayer {

 private final String name;
 private final World world;
 private final PlayerInventory inventory = new PlayerInventory();
 private final Inventory enderChest = new Inventory(27, "Ender Chest");
 private Inventory window;
 public boolean online;

 public Player(String name, World world) {
  this.name = name;
  this.world = world;
 }

 public String getName() {return name;}
 /** The UUID that an offline-mode server gives the name. */
 public UUID getUniqueId() {return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));}
 public PlayerInventory getInventory() {return inventory;}
 public Inventory getEnderChest() {return enderChest;}
 public World getWorld() {return world;}
 /**
  * Every player stands at a fixed 0,64,0 here.
  */
 public Location getLocation() {return new Location(world, 0, 64, 0);}
 public boolean isOnline() {return online;}

 /** With no window open, the top inventory is the player's own. */
 public InventoryView getOpenInventory() {
  return new InventoryView(window == null ? inventory : window);
 }

 /**
  * Returns nothing here, while Bukkit's openInventory returns the opened view.
  */
 public void openInventory(Inventory inventory) {window = inventory;}
 public void closeInventory() {window = null;}

 @Override
 public void sendMessage(String message) {
  System.out.println("[" + name + "] " + message);
 }

 @Override
 public String toString() {
  return name + ": hand " + inventory.getItemInHand() + ", inventory " + inventory + ", ender chest " + enderChest
   + ", window " + (window == null ? "none" : window.getName() + " " + window);
 }
}
