package me.dordevik.jackpot;

import java.util.UUID;

import org.bukkit.inventory.ItemStack;

/**
 * One entry in a round's ticket list, owned by the player who bet the item.
 */
public class Ticket {

 private UUID owner;
 private ItemStack item;

 public Ticket(UUID owner, ItemStack item) {
  this.owner = owner;
  this.item = item;
 }

 public UUID getOwner() {return owner;}

}
