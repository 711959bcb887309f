// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
 RED('c');

 private final char code;

 ChatColor(char code) {
  this.code = code;
 }

 @Override
 public String toString() {
  return "\u00a7" + code;
 }

 /** Turns altColorChar followed by a colour or format code (0-9, a-f, k-o, r) into a §-code. */
 public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
  return textToTranslate.replaceAll("(?i)" + Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-or])", "\u00a7");
 }
}
