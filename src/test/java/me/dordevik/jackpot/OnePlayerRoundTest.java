/*
 * The shipped config.yml is changed so that one player's bet starts a round, which that player
 * wins, and an appended 'x;1' line must make start print a load error. The temporary folder lasts
 * the whole test, so a restart sees the same config.yml and system.yml.
 */
package me.dordevik.jackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.util.Scanner;

import me.dordevik.jackpot.managers.JackpotManager;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

/**
 * One player starts a round, so the bettor wins; one ItemsValue entry is not a number.
 */
public class OnePlayerRoundTest extends ServerTest {

 /** The bad entry is reported; the others still count, as every test's bet shows. */
 @Before
 public void enable() throws Exception {
  try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
   String shipped = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
   assertTrue(start(shipped.replace("MinPlayersToStartJackpot: 2", "MinPlayersToStartJackpot: 1") + "- 'x;1'\n").contains("ERROR IN LOADING CONFIG!"));
   run(0, "join Anna", "give Anna DIAMOND 3");
  }
 }

 @Test
 public void restartOpensTheRoundAfterLastRoundID() throws Exception {
  run(0, "Anna /jackpot dodaj", "stop");
  // Starting again keeps system.yml, so lastRoundID 1 makes the next round number 2, where one
  // gold ingot gives 5 tickets.
  start(null);
  run(0, "join Anna", "give Anna GOLD_INGOT 1", "Anna /jackpot dodaj");
  assertEquals(5, JackpotManager.getJackpot(2).getTickets().size());
  assertEquals(2, system().getInt("lastRoundID"));
 }

 @Test
 public void prizeGoesToEnderChestThenIsDroppedWhenFull() throws Exception {
  run(0, "Anna /jackpot dodaj");
  for (int i = 0; i < 36; i++) player("Anna").getInventory().setItem(i, new ItemStack(Material.DIRT, 1));
  run(200);
  assertTrue(run(0, "look Anna").contains("ender chest [0=ItemStack{DIAMOND x 3}]"));
  for (int i = 0; i < 27; i++) player("Anna").getEnderChest().setItem(i, new ItemStack(Material.DIRT, 1));
  // The DIRT given after the bet refills the emptied hand, so inventory and ender chest are both
  // full when the draw comes.
  assertTrue(run(200, "give Anna GOLD_INGOT 2", "Anna /jackpot dodaj", "give Anna DIRT 1").contains("[world] dropped ItemStack{GOLD_INGOT x 2} at world 0.0,65.0,0.0"));
 }

 @Test
 public void offlineWinnerGetsNothing() throws Exception {
  run(200, "Anna /jackpot dodaj", "quit Anna");
  // Rejoining gets the same Player object back, so its empty inventory and ender chest show no
  // prize arrived.
  assertTrue(run(0, "join Anna", "look Anna").contains("inventory [], ender chest []"));
  assertEquals(0, JackpotManager.getJackpot(2).getTickets().size());
 }
}
