/*
 * Caches settings and messages as static fields so other classes can read them without touching
 * the files. loadConfig fills them from config.yml and reads lastRoundID from the "system" config.
 * Main calls it at enable and Jackpot.start calls it after writing a new lastRoundID, so
 * getLastRoundID returns the last started round. The message getters apply Utils.fixColor on each
 * call, while numbers, lists and subcommand names come back as stored.
 */
package me.dordevik.jackpot.managers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.dordevik.jackpot.Config;
import me.dordevik.jackpot.Main;
import me.dordevik.jackpot.utils.Utils;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

public class ConfigManager {

 /**
  * Bound when the class is loaded, so Main's inst must already be set by then.
  */
 private static final FileConfiguration fc = Main.getInst().getConfig();

 private static Map<Integer, Integer> itemsValue = new HashMap<>();
 private static Map<UUID, List<ItemStack>> items = new HashMap<>();
 private static Integer maxItemsInJackpot;
 private static Integer minPlayersToStartJackpot;
 private static Integer lastRoundID;
 private static Integer jackpotTime;
 private static Integer maxPlayersInJackpot;
 private static List<String> noArgMsg;
 private static String itemNoBettable;
 private static String noFreeSlotsItems;
 private static String percentToWin;
 private static String itemAddedToJackpot;
 private static String jackpotStarted;
 private static String nameOfGUIItems;
 private static String noItemsInJackpot;
 private static String noFreeSlotsPlayers;
 private static String playerDontAddItems;
 private static String subCommandAddItems;
 private static String subCommandPercent;
 private static String subCommandGUI;


 /**
  * Missing numeric keys read as 0 through getInt. For example, a missing MinPlayersToStartJackpot
  * makes the first bet already meet the start condition (1 >= 0).
  */
 public static void loadConfig() {

  lastRoundID = Config.getConfig("system").getInt("lastRoundID");
  maxItemsInJackpot = fc.getInt("MaxItemsInJackpot");
  maxPlayersInJackpot = fc.getInt("MaxPlayersInJackpot");
  minPlayersToStartJackpot = fc.getInt("MinPlayersToStartJackpot");
  jackpotTime = fc.getInt("JackpotTime");
  noArgMsg = fc.getStringList("NoArgMsg");
  noFreeSlotsPlayers = fc.getString("NoFreeSlotsPlayers");
  itemNoBettable = fc.getString("ItemNoBettable");
  noFreeSlotsItems = fc.getString("NoFreeSlotsItems");
  percentToWin = fc.getString("PercentToWin");
  itemAddedToJackpot = fc.getString("ItemAddedToJackpot");
  jackpotStarted = fc.getString("JackpotStarted");
  nameOfGUIItems = fc.getString("NameOfGUIItems");
  noItemsInJackpot = fc.getString("NoItemsInJackpot");
  playerDontAddItems = fc.getString("PlayerDontAddItems");
  subCommandAddItems = fc.getString("SubCommandAddItems");
  subCommandGUI = fc.getString("SubCommandGUI");
  subCommandPercent = fc.getString("SubCommandPercent");


  // Entries have the form "itemId;value"
  for(String s : fc.getStringList("ItemsValue")) {
   try {
    System.out.println(fc.getStringList("ItemsValue").toString());
    itemsValue.put(Integer.valueOf(s.split(";")[0]), Integer.valueOf(s.split(";")[1]));
   } catch (NumberFormatException ex) {
    System.out.println("ERROR IN LOADING CONFIG! DO YOU PUT CORRECT NUMBERS IN VALUE OF ITEMS???");
   }
  }

 }

 /**
  * Returns the live map, so callers also see the values from later loads.
  */
 public static Map<Integer, Integer> getItemsValue() {
  return itemsValue;
 }
 public static Integer getMaxItemsInJackpot() {
  return maxItemsInJackpot;
 }
 public static Integer getMinPlayersToStartJackpot() {
  return minPlayersToStartJackpot;
 }
 public static Integer getLastRoundID() {
  return lastRoundID;
 }
 public static Integer getJackpotTime() {
  return jackpotTime;
 }
 public static List<String> getNoArgMsg() {
  return noArgMsg;
 }
 public static Integer getMaxPlayersInJackpot() {
  return maxPlayersInJackpot;
 }
 public static String getNoItemsInJackpot() {
  return Utils.fixColor(noItemsInJackpot);
 }

 public static String getNameOfGUIItems() {
  return Utils.fixColor(nameOfGUIItems);
 }

 public static String getJackpotStarted() {
  return Utils.fixColor(jackpotStarted);
 }

 /**
  * "@%" in the colored template is replaced by the number; e.g. "Chance @%%" with 25 gives "Chance
  * 25%".
  */
 public static String getPercentToWin(Integer percent) {
  return Utils.fixColor(percentToWin).replace("@%", percent.toString());
 }

 public static String getItemNoBettable() {
  return Utils.fixColor(itemNoBettable);
 }

 public static String getNoFreeSlotsItems() {
  return Utils.fixColor(noFreeSlotsItems);
 }

 /**
  * Unlike the messages, the subcommand names below are returned without fixColor.
  */
 public static String getItemAddedToJackpot() {
  return Utils.fixColor(itemAddedToJackpot);
 }

 public static String getNoFreeSlotsPlayers() {
  return Utils.fixColor(noFreeSlotsPlayers);
 }

 public static String getPlayerDontAddItems() {
  return Utils.fixColor(playerDontAddItems);
 }
 public static String getSubCommandAddItems() {
  return subCommandAddItems;
 }
 public static String getSubCommandPercent() {
  return subCommandPercent;
 }
 public static String getSubCommandGUI() {
  return subCommandGUI;
 }

}
