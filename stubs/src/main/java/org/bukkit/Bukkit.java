// Stand-in for the Bukkit API, which no registry here serves (README.md).
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

 static Server server;

 public static BukkitScheduler getScheduler() {
  return server.getScheduler();
 }

 /**
  * The owner is ignored here; Bukkit's created inventory keeps it as holder.
  */
 public static Inventory createInventory(Object owner, int size, String title) {
  return new Inventory(size, title);
 }

 public static void broadcastMessage(String message) {
  for (Player p : getOnlinePlayers()) p.sendMessage(message);
  server.console.sendMessage(message);
 }

 public static Collection<Player> getOnlinePlayers() {
  return server.getOnlinePlayers();
 }
}
