/*
 * Each test enables the plug-in in a fresh temporary folder, where the @Before step leaves Anna
 * holding three diamonds and Bob four gold ingots. Each test then drives it with console lines and
 * checks printed messages, inventories, JackpotManager's rounds and the saved system.yml. Because
 * run executes its lines before its ticks, a bet made in the same call as N ticks is followed by
 * exactly N ticks.
 */
package me.dordevik.jackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import me.dordevik.jackpot.managers.JackpotManager;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

/**
 * The shipped config.yml: two players start a round.
 */
public class JackpotTest extends ServerTest {

 @Before
 public void enable() throws Exception {
  start(null);
  // give puts the stack in slot 0, the hand, replacing whatever was there.
  run(0, "join Anna", "join Bob", "give Anna DIAMOND 3", "give Bob GOLD_INGOT 4");
 }

 @Test
 public void noArgsShowsHelpAndUnknownSubcommandTheUsage() throws Exception {
  String help = run(0, "Anna /jackpot");
  assertTrue(help.contains("[Anna] §6/jackpot dodaj §7- "));
  assertEquals(3, help.split("\n").length);
  // This bare line is what PluginCommand sends when the executor returns false.
  assertEquals("[Anna] /jackpot\n", run(0, "Anna /jackpot nonsense"));
 }

 @Test
 public void betEmptiesOnlyTheHandAndGivesTickets() throws Exception {
  player("Anna").getInventory().setItem(5, new ItemStack(Material.DIAMOND, 3));
  assertEquals("[Anna] §aTwoja szansa na wygrana: §e100%\n[Anna] §aPrzedmiot dodany do jackpota\n", run(0, "Anna /jackpot dodaj"));
  // An empty hand reads as AIR, so this shows slot 0 was cleared while the diamonds in slot 5
  // stayed.
  assertEquals(Material.AIR, player("Anna").getInventory().getItemInHand().getType());
  assertEquals(Material.DIAMOND, player("Anna").getInventory().getItem(5).getType());
  assertEquals(30, JackpotManager.getJackpot(1).getTickets().size());
 }

 @Test
 public void roundStartsAndDrawsAfterJackpotTime() throws Exception {
  run(0, "Anna /jackpot dodaj");
  // Bob's bet is the second player's and starts the round; after 199 ticks the draw is not due,
  // and the one tick below brings it.
  String started = run(199, "Bob /jackpot dodaj");
  assertTrue(started.contains("[Anna] §6Jackpot wystartowal") && started.contains("[console] §6Jackpot wystartowal"));
  assertEquals(1, system().getInt("lastRoundID"));
  assertNull(JackpotManager.getJackpot(1).getWinner());
  run(1);
  String winner = JackpotManager.getJackpot(1).getWinner().equals(player("Anna").getUniqueId()) ? "Anna" : "Bob";
  // Both bettors emptied their hand slot, so the prizes land in slots 0 and 1.
  assertTrue(run(0, "look " + winner).contains("inventory [0=ItemStack{DIAMOND x 3}, 1=ItemStack{GOLD_INGOT x 4}]"));
  assertTrue(system().getString("items." + player(winner).getUniqueId()).endsWith("===[ItemStack{DIAMOND x 3}, ItemStack{GOLD_INGOT x 4}]"));
  // After the draw, round 2 takes bets; one iron ingot gives 2 tickets.
  run(0, "give Anna IRON_INGOT 1", "Anna /jackpot dodaj");
  assertEquals(2, JackpotManager.getJackpot(2).getTickets().size());
 }

 @Test
 public void betDuringCountdownJoinsRunningRoundAndRefreshesWindows() throws Exception {
  run(0, "join Cid", "give Cid IRON_INGOT 2", "Anna /jackpot dodaj", "Bob /jackpot dodaj", "Anna /jackpot przedmioty");
  String bet = run(0, "Cid /jackpot dodaj");
  assertFalse(bet.contains("wystartowal"));
  // Anna's window, opened before Cid's bet, now lists Cid's stack too.
  assertTrue(run(0, "look Anna").contains("window §6Jackpot [0=ItemStack{DIAMOND x 3}, 1=ItemStack{GOLD_INGOT x 4}, 2=ItemStack{IRON_INGOT x 2}]"));
  run(200);
  // The winner's empty inventory fills slots 0 to 2, giving firstEmpty 3, and each loser's is 0,
  // so the sum is 3 whoever wins.
  assertEquals(3, player("Anna").getInventory().firstEmpty() + player("Bob").getInventory().firstEmpty() + player("Cid").getInventory().firstEmpty());
 }

 @Test
 public void chanceRoundsDownAndNeedsABet() throws Exception {
  assertEquals("[Bob] §cNie postawiles zadnego przedmiotu\n", run(0, "Bob /jackpot szansa"));
  run(0, "give Anna IRON_INGOT 1", "Anna /jackpot dodaj", "give Bob DIAMOND 1", "Bob /jackpot dodaj");
  // give replaces Anna's diamonds, so she has 2 tickets and Bob 10 (three diamonds gave 30 above):
  // 2/12 is 16.7% and 10/12 is 83.3%, shown as 16 and 83.
  assertEquals("[Anna] §aTwoja szansa na wygrana: §e16%\n", run(0, "Anna /jackpot szansa"));
  assertEquals("[Bob] §aTwoja szansa na wygrana: §e83%\n", run(0, "Bob /jackpot szansa"));
 }

 @Test
 public void windowListsItemsAndKeepsThemOnClick() throws Exception {
  assertEquals("[Bob] §cJackpot jest pusty\n", run(0, "Bob /jackpot przedmioty"));
  // Once Anna's lines are stripped, Bob's click prints nothing, and the look below still shows the
  // diamond in the window.
  assertEquals("", run(0, "Anna /jackpot dodaj", "Bob /jackpot przedmioty", "click Bob 0").replaceAll("\\[Anna].*\n", ""));
  assertTrue(run(0, "look Bob").endsWith("inventory [0=ItemStack{GOLD_INGOT x 4}], ender chest [], window §6Jackpot [0=ItemStack{DIAMOND x 3}]\n"));
  assertTrue(run(0, "click Bob 1", "look Bob").endsWith("window none\n"));
 }

 @Test
 public void betsAreRefused() throws Exception {
  assertEquals("[console] §cTylko grasz moze uzyc tej komendy\n", run(0, "/jackpot dodaj"));
  String refused = "[Cid] §cTego przedmiotu nie mozna postawic\n";
  assertEquals(refused, run(0, "join Cid", "Cid /jackpot dodaj"));
  assertEquals(refused, run(0, "give Cid DIRT 1", "Cid /jackpot dodaj"));
  run(0, "give Anna DIAMOND 64", "Anna /jackpot dodaj");
  assertEquals("[Bob] §cW jackpocie nie ma miejsca na tyle przedmiotow\n", run(0, "give Bob DIAMOND 37", "Bob /jackpot dodaj"));
  for (int i = 0; i < 9; i++) run(0, "join P" + i, "give P" + i + " IRON_INGOT 1", "P" + i + " /jackpot dodaj");
  // Anna and P0 to P8 make ten players, so Bob, not yet in the round, is refused, while Anna,
  // already in, may still add.
  assertEquals("[Bob] §cW jackpocie nie ma miejsca dla kolejnego gracza\n", run(0, "give Bob IRON_INGOT 1", "Bob /jackpot dodaj"));
  assertTrue(run(0, "give Anna IRON_INGOT 1", "Anna /jackpot dodaj").endsWith("[Anna] §aPrzedmiot dodany do jackpota\n"));
 }
}
