// Stand-in for the Bukkit API, which no registry here serves (README.md).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks on the server's thread, counting time in the server's ticks. */
public class BukkitScheduler {

 private final List<Runnable> tasks = new ArrayList<>();
 private final List<Long> dueTicks = new ArrayList<>();
 private long currentTick;

 public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
  tasks.add(task);
  dueTicks.add(currentTick + Math.max(1, delay));
 }

 /** One tick: runs every task that is due. */
 public void tick() {
  currentTick++;
  for (int i = 0; i < tasks.size(); i++) {
   if (dueTicks.get(i) > currentTick) continue;
   dueTicks.remove(i);
   try {
    tasks.remove(i--).run();
   } catch (RuntimeException ex) {
    ex.printStackTrace();
   }
  }
 }
}
