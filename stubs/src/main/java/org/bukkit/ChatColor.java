// Stand-in for the Bukkit API, which no registry here serves (README.md).
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
 RED;

 @Override
 public String toString() {
  return "\u00a7c";
 }

 /** altColorChar before a colour or format code (0-9, a-f, k-o, r) becomes §. */
 public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
  return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=(?i)[0-9a-fk-or])", "\u00a7");
 }
}
