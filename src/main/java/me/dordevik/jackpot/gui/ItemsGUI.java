package me.dordevik.jackpot.gui;

import me.dordevik.jackpot.Jackpot;
import me.dordevik.jackpot.managers.ConfigManager;
import me.dordevik.jackpot.managers.JackpotManager;
import me.dordevik.jackpot.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Shows the current round's items in one shared 27-slot inventory that is cleared and refilled on
 * every open, so all viewers see the same contents.
 */
public class ItemsGUI {

 public static Integer size = 27;
 /**
  * The title is read once, when the class is first loaded, so loadConfig must have run before
  * then.
  */
 private static Inventory inv = Bukkit.createInventory(null, size, ConfigManager.getNameOfGUIItems());

 public static void openGUI(Player p) {

  inv.clear();
  Jackpot jackpot;
  if(Utils.isAnyJackpotStarted()) {
   jackpot = JackpotManager.getJackpot(ConfigManager.getLastRoundID());
  } else {
   jackpot = JackpotManager.getJackpot(ConfigManager.getLastRoundID() + 1);
  }

  // A round with no ticket entries counts as empty, and no inventory is opened.
  if(jackpot.getTickets().size() == 0) {
   p.sendMessage(ConfigManager.getNoItemsInJackpot());
   return;
  }

  for (ItemStack is : jackpot.getItems()) {
   inv.addItem(is);
  }
  p.openInventory(inv);
 }

}
