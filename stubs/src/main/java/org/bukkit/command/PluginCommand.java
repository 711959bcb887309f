// Stand-in for the Bukkit API, which no registry here serves (README.md).
package org.bukkit.command;

/** A command declared in plugin.yml. Without an executor nothing is handled. */
public class PluginCommand extends Command {

 private CommandExecutor executor;

 public PluginCommand(String name) {
  super(name);
 }

 public void setExecutor(CommandExecutor executor) {
  this.executor = executor;
 }

 /** What a sender types; a false from the executor sends the usage line. */
 public void execute(CommandSender sender, String label, String[] args) {
  if (executor == null || !executor.onCommand(sender, this, label, args)) sender.sendMessage("/" + getName());
 }
}
