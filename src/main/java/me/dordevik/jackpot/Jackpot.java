/*
 * Holds one round's state and runs its draw. JackpotCommand fills the lists and counters. start
 * then records the round id as lastRoundID, reloads ConfigManager so lookups of the running round
 * resolve to this one, and schedules the draw. After the delay the draw picks a winner from the
 * ticket entries, writes a record to the system config and hands the items to the winner if
 * online. It then creates the next round before clearing the started flag.
 */
package me.dordevik.jackpot;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.dordevik.jackpot.managers.ConfigManager;
import me.dordevik.jackpot.managers.JackpotManager;
import me.dordevik.jackpot.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Jackpot {

 /**
  * Unique players who bet in this round; the command increments amountPlayers each time it adds
  * one here, keeping the two equal.
  */
 public List<UUID> members;
 public List<Ticket> tickets;
 public List<ItemStack> items;
 public UUID winner;
 public Integer id;
 /**
  * Counts item units, the sum of stack amounts, not the number of entries in items.
  */
 public Integer amountItems;
 public Integer amountPlayers;
 public Boolean started;

 public Jackpot(Integer id) {

  this.id = id;
  this.amountItems = 0;
  this.amountPlayers = 0;
  this.started = false;
  this.tickets = new ArrayList<>();
  this.members = new ArrayList<>();
  this.items = new ArrayList<>();
  this.winner = null;

 }

 public void setItems(List<ItemStack> items) {this.items = items;}
 public void setMembers(List<UUID> members) {
  this.members = members;
 }
 public void setTickets(List<Ticket> tickets) {this.tickets = tickets;}
 public void setWinner(UUID winner) {this.winner = winner;}
 public void setId(Integer id) {this.id = id;}
 public void setAmountItems(Integer amountItems) {this.amountItems = amountItems;}
 public void setAmountPlayers(Integer amountPlayers) {this.amountPlayers = amountPlayers;}
 public void setStarted(Boolean started) {this.started = started;}
 public List<ItemStack> getItems() {
  return items;
 }
 public List<UUID> getMembers() {
  return members;
 }
 public List<Ticket> getTickets() {return tickets;}
 public UUID getWinner() {return winner;}
 public Integer getId() {return id;}
 public Integer getAmountItems() {return amountItems;}
 public Integer getAmountPlayers() {return amountPlayers;}
 public Boolean isStarted() {return started;}

 public void addItem(ItemStack is) {
  this.items.add(is);
 }
 public void addMember(UUID member) {this.members.add(member);}
 public void addTicketToJackpot(Ticket ticket) {this.tickets.add(ticket);}

 /**
  * Example: with lastRoundID 4, the open round 5 calls start(5). lastRoundID becomes 5, so while
  * the flag is set every lookup of lastRoundID finds this round, and the round created after the
  * draw is 6, the next open round.
  */
 public void start(Integer id) {
  this.started = true;
  Config.getConfig("system").set("lastRoundID", id);
  Config.saveAll();
  ConfigManager.loadConfig();
  Utils.setAnyJackpotStarted(true);
  // The delay is getJackpotTime() in server ticks; the task reads the round back through
  // JackpotManager by id rather than through this object.
  Bukkit.getScheduler().runTaskLater(Main.getInst(), new Runnable() {
   @Override
   public void run() {
    UUID winner = Utils.getRandomTicket(JackpotManager.getJackpot(id).getTickets()).getOwner();
    JackpotManager.getJackpot(id).setWinner(winner);
    // Stored under items.<winner UUID> as the UUID, then "===", then the item list's toString
    // form.
    Config.getConfig("system").set("items." + JackpotManager.getJackpot(id).getWinner(), JackpotManager.getJackpot(id).getWinner().toString() + "===" + JackpotManager.getJackpot(id).getItems().toString());
    Config.saveAll();
    OfflinePlayer offlineWinner = Main.getInst().getServer().getOfflinePlayer(winner);
    // A winner who is offline at draw time gets only the config record, since items are handed out
    // only inside this branch.
    if(offlineWinner.isOnline()) {
     Player p = Main.getInst().getServer().getPlayer(winner);

     // Inventory first, then ender chest, otherwise drop the item above the player
     for(ItemStack is : JackpotManager.getJackpot(id).getItems()) {
      if(p.getInventory().firstEmpty() != -1) p.getInventory().addItem(is);
      else if(p.getEnderChest().firstEmpty() != -1) p.getEnderChest().addItem(is);
      else p.getWorld().dropItem(new Location(p.getWorld(), p.getLocation().getX(), p.getLocation().getY() + 1, p.getLocation().getZ()), is);
     }
    }
    // The next round must exist before the flag is cleared, because lookups switch to lastRoundID
    // + 1 once it is false.
    JackpotManager.createJackpot(JackpotManager.getJackpot(id).getId() + 1);
    Utils.setAnyJackpotStarted(false);
   }
  }, ConfigManager.getJackpotTime());
 }



}
