// Stand-in for the Bukkit API, which no registry here serves (README.md).
package org.bukkit.event;

public interface Listener {
}
