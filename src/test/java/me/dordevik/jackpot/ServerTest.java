package me.dordevik.jackpot;

import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import me.dordevik.jackpot.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the plug-in on the stand-in server and reads what it prints.
 */
public abstract class ServerTest {

 @Rule
 public TemporaryFolder folder = new TemporaryFolder();
 private final ByteArrayOutputStream out = new ByteArrayOutputStream();
 protected Server server;

 /** Enables the plug-in, with this config.yml when given; returns what it printed. */
 protected String start(String config) throws Exception {
  System.setOut(new PrintStream(out, true, "UTF-8"));
  System.setErr(System.out);
  out.reset();
  // A restarted server's JVM would start with no round running.
  Utils.setAnyJackpotStarted(false);
  if (config != null) {
   new File(folder.getRoot(), "Jackpot").mkdirs();
   Files.write(new File(folder.getRoot(), "Jackpot/config.yml").toPath(), config.getBytes("UTF-8"));
  }
  server = new Server(folder.getRoot());
  return out.toString("UTF-8");
 }

 /** Runs console lines, then ticks; every message must have its colour codes translated. */
 protected String run(int ticks, String... lines) throws Exception {
  out.reset();
  for (String line : lines) server.line(line);
  for (int i = 0; i < ticks; i++) Bukkit.getScheduler().tick();
  String printed = out.toString("UTF-8");
  assertFalse(printed, printed.contains("&") || printed.contains("Exception"));
  return printed;
 }

 protected Player player(String name) {
  for (Player p : Bukkit.getOnlinePlayers()) if (p.getName().equals(name)) return p;
  return null;
 }

 protected YamlConfiguration system() {
  return YamlConfiguration.loadConfiguration(new File(folder.getRoot(), "Jackpot/system.yml"));
 }
}
