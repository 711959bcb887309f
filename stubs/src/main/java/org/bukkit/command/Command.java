// Stand-in for the Bukkit API, which no registry here serves (README.md).
package org.bukkit.command;

public class Command {

 private final String name;

 public Command(String name) {
  this.name = name;
 }

 public String getName() {return name;}
}
