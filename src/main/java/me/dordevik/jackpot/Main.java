/*
 * Plugin entry point; onEnable wires up the config files, commands, listeners and the first open
 * round, in an order where each step depends on the one before.
 */
package me.dordevik.jackpot;

import me.dordevik.jackpot.managers.ConfigManager;
import me.dordevik.jackpot.managers.JackpotManager;
import me.dordevik.jackpot.utils.Register;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

 private static Main inst;

 @Override
 public void onEnable() {
  // Must run first: ConfigManager reads Main.getInst().getConfig() when its class is first loaded.
  inst = this;
  saveDefaultConfig();
  Config.registerConfig("system", "system.yml", this);
  Config.loadAll();
  ConfigManager.loadConfig();
  Register.registerCommands();
  Register.registerListeners();
  // Opens the next round, e.g. a stored lastRoundID of 4 gives round 5.
  JackpotManager.createJackpot(ConfigManager.getLastRoundID() + 1);
 }
 @Override
 public void onDisable() {

 }

 public static Main getInst() {
  return inst;
 }

}
