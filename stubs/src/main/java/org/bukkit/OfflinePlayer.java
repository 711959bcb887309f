// Stand-in for the Bukkit API, which no registry here serves (README.md).
package org.bukkit;

public interface OfflinePlayer {
 boolean isOnline();
}
