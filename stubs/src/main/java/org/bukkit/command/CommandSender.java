// Stand-in for the Bukkit API, which no registry here serves (README.md).
package org.bukkit.command;

public interface CommandSender {
 void sendMessage(String message);
}
