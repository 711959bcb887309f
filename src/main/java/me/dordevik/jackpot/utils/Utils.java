/*
 * Static helpers for the jackpot: picking a random ticket, looking up configured item values,
 * translating '&' colour codes, computing a player's ticket share, and holding one process-wide
 * flag for whether any jackpot has started.
 */
package me.dordevik.jackpot.utils;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import me.dordevik.jackpot.Jackpot;
import me.dordevik.jackpot.Ticket;
import me.dordevik.jackpot.managers.ConfigManager;

import org.bukkit.ChatColor;

public class Utils {

    private static final Random rand = new Random();
    private static Boolean anyJackpotStarted = false;

    /**
     * Each ticket is equally likely, so a player's odds grow with the tickets they own; an empty
     * list makes nextInt throw.
     */
    public static Ticket getRandomTicket(List<Ticket> allTickets) {
        return allTickets.get(rand.nextInt(allTickets.size()));
    }

    /**
     * An id is bettable exactly when the configured value map has a non-null entry for it.
     */
    public static Boolean isItemBettable(Integer id) {
        return ConfigManager.getItemsValue().get(id) != null;
    }

    public static Integer getValueOfItem(Integer id) {
        return ConfigManager.getItemsValue().get(id);
    }

    public static String fixColor(String string) {
        if (string == null) return "";
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    public static Integer getPercent(UUID owner, Jackpot jackpot) {

        Integer amount = 0;
        for (Ticket ticket : jackpot.getTickets()) {
            if (ticket.getOwner().equals(owner)) {
                amount++;
            }
        }

        // Integer division truncates, so 1 ticket of 3 gives 33; an empty ticket list divides by
        // zero.
        return 100 * amount / jackpot.getTickets().size();
    }

    public static Boolean isAnyJackpotStarted() {
        return anyJackpotStarted;

    }

    public static void setAnyJackpotStarted(Boolean b) {
        anyJackpotStarted = b;
    }
}
