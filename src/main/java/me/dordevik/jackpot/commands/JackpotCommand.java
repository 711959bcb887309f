/*
 * Handles the jackpot command for players. With no argument it prints the help lines; the three
 * configurable subcommands add the held stack, show the player's win percentage, or open the items
 * GUI. Each subcommand picks its round the same way: the running round at lastRoundID while a draw
 * is pending, otherwise the open round at lastRoundID + 1. Adding items checks the item and round
 * limits, turns the stack into ticket entries, updates the counters, may start the draw, and
 * refreshes every open items GUI.
 */
package me.dordevik.jackpot.commands;

import me.dordevik.jackpot.Jackpot;
import me.dordevik.jackpot.Ticket;
import me.dordevik.jackpot.gui.ItemsGUI;
import me.dordevik.jackpot.managers.ConfigManager;
import me.dordevik.jackpot.managers.JackpotManager;
import me.dordevik.jackpot.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class JackpotCommand implements CommandExecutor {

 @Override
 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

  // Console and other non-player senders are refused with a message.
  if(!(sender instanceof Player)) {
   sender.sendMessage(ChatColor.RED + "Tylko grasz moze uzyc tej komendy");
   return true;
  }

  Player p = (Player) sender;

  if(args.length == 0) {
   Integer i = 0;
   while (i < ConfigManager.getNoArgMsg().size()) {
    p.sendMessage(Utils.fixColor(ConfigManager.getNoArgMsg().get(i)));
    i++;
   }
   return true;
  }

  if(args[0].equalsIgnoreCase(ConfigManager.getSubCommandAddItems())) {
   ItemStack itemInHand = p.getInventory().getItemInHand();
   Integer id = itemInHand.getType().getId();

   if(!Utils.isItemBettable(id)) {
    p.sendMessage(ConfigManager.getItemNoBettable());
    return true;
   }

   // Bets go to the running round while one runs, else to the open round, lastRoundID + 1.
   Jackpot jackpot;
   if(Utils.isAnyJackpotStarted()) {
    jackpot = JackpotManager.getJackpot(ConfigManager.getLastRoundID());
   } else {
    jackpot = JackpotManager.getJackpot(ConfigManager.getLastRoundID() + 1);
   }

   // Example: limit 64, 60 units already in, stack of 5 gives 65 > 64, so it is rejected and the
   // stack stays in hand.
   if(jackpot.getAmountItems() + itemInHand.getAmount() > ConfigManager.getMaxItemsInJackpot()) {
    p.sendMessage(ConfigManager.getNoFreeSlotsItems());
    return true;
   }

   // Players already in the round pass regardless of the player limit; only a new player needs a
   // free place.
   if(!jackpot.getMembers().contains(p.getUniqueId()) && jackpot.getAmountPlayers() + 1 > ConfigManager.getMaxPlayersInJackpot()) {
    p.sendMessage(ConfigManager.getNoFreeSlotsPlayers());
    return true;
   }

   // This one Ticket object is shared by every entry the loop below adds.
   Ticket ticket = new Ticket(p.getUniqueId(), itemInHand);
   jackpot.addItem(itemInHand);

   // Each item in the stack adds as many tickets as its configured value
   Integer repeat = 0;
   while(repeat < itemInHand.getAmount()) {

    Integer ticketNumber = 1;
    // Example: a stack of 3 with value 2 adds 3 × 2 = 6 entries; a value of 0 or less adds none.
    while(ticketNumber <= Utils.getValueOfItem(id)) {
     jackpot.addTicketToJackpot(ticket);
     ticketNumber++;
    }
    repeat++;
   }
   if(!jackpot.getMembers().contains(p.getUniqueId())) {
    jackpot.addMember(p.getUniqueId());
    jackpot.setAmountPlayers(jackpot.getAmountPlayers() + 1);
   }
   jackpot.setAmountItems(jackpot.getAmountItems() + itemInHand.getAmount());
   p.sendMessage(ConfigManager.getPercentToWin(Utils.getPercent(p.getUniqueId(), jackpot)));
   p.sendMessage(ConfigManager.getItemAddedToJackpot());
   p.getInventory().setItemInHand(null);
   // Starts with lastRoundID + 1, the open round's id; a round that is already running is skipped
   // by the isStarted check.
   if(jackpot.getAmountPlayers() >= ConfigManager.getMinPlayersToStartJackpot()) {
    if(!jackpot.isStarted()) {
     jackpot.start(ConfigManager.getLastRoundID() + 1);
     Bukkit.broadcastMessage(ConfigManager.getJackpotStarted());
    }
   }
   // Viewers are found by the title of their top inventory, then closed and reopened so they see
   // the new item.
   for(Player player : Bukkit.getOnlinePlayers()) {
    if(player.getOpenInventory().getTopInventory().getName().equals(ConfigManager.getNameOfGUIItems())) {
     player.closeInventory();
     ItemsGUI.openGUI(player);
    }
   }
   return true;
  }

  if(args[0].equalsIgnoreCase(ConfigManager.getSubCommandPercent())) {
   Jackpot jackpot;

   if(Utils.isAnyJackpotStarted()) {
    jackpot = JackpotManager.getJackpot(ConfigManager.getLastRoundID());
   } else {
    jackpot = JackpotManager.getJackpot(ConfigManager.getLastRoundID() + 1);
   }
   if(!jackpot.getMembers().contains(p.getUniqueId())) {
    p.sendMessage(ConfigManager.getPlayerDontAddItems());
    return true;
   }
   p.sendMessage(ConfigManager.getPercentToWin(Utils.getPercent(p.getUniqueId(), jackpot)));
   return true;
  }

  if(args[0].equalsIgnoreCase(ConfigManager.getSubCommandGUI())) {
   ItemsGUI.openGUI(p);
   return true;
  }
  // Only an unknown subcommand gets here: returning false makes Bukkit send the command's usage
  // message.
  return false;
 }
}
