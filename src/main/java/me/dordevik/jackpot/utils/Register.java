/*
 * Wires the plugin into the server by binding the "jackpot" command to a JackpotCommand and
 * registering an InventoryClick listener under the Main instance.
 */
package me.dordevik.jackpot.utils;

import me.dordevik.jackpot.Main;
import me.dordevik.jackpot.commands.JackpotCommand;
import me.dordevik.jackpot.listeners.InventoryClick;

public class Register {

    public static void registerCommands() {
        // Bukkit's getCommand returns null when "jackpot" is not declared in plugin.yml.
        Main.getInst().getCommand("jackpot").setExecutor(new JackpotCommand());
    }

    public static void registerListeners() {
        Main.getInst().getServer().getPluginManager().registerEvents(new InventoryClick(), Main.getInst());
    }

}
