/*
 * Keeps rounds in a static map keyed by id. Creating a round with an existing id replaces the old
 * one, an unknown id returns null, and nothing here removes rounds.
 */
package me.dordevik.jackpot.managers;

import java.util.HashMap;
import java.util.Map;

import me.dordevik.jackpot.Jackpot;

public class JackpotManager {

 private static Map<Integer, Jackpot> jackpots = new HashMap<>();

 public static Map<Integer, Jackpot> getJackpots() {return jackpots;}
 public static Jackpot createJackpot(Integer id) {
  Jackpot jackpot = new Jackpot(id);
  jackpots.put(id, jackpot);
  return jackpot;
 }

 public static Jackpot getJackpot(Integer id) {
  return jackpots.get(id);
 }
}
