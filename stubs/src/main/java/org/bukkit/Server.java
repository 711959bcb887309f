// Stands in for a Bukkit server, which cannot run here: it loads the plug-in from plugin.yml, ticks
// 20 times a second and runs the console's lines between ticks, on one thread (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

 private final BukkitScheduler scheduler = new BukkitScheduler();
 private final PluginManager pluginManager = new PluginManager();
 private final World world = new World("world");
 private final Map<String, Player> players = new LinkedHashMap<>();
 private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
 final CommandSender console = message -> System.out.println("[console] " + message);
 private final JavaPlugin plugin;

 /** Enables the plug-in that plugin.yml names, with its data folder in pluginsFolder. */
 @SuppressWarnings("unchecked")
 public Server(File pluginsFolder) throws Exception {
  // Each new Server replaces the static one, while Bukkit's own setServer refuses to replace a
  // server already set.
  Bukkit.server = this;
  Map<String, Object> description;
  try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
   description = new Yaml().load(in);
  }
  for (String name : ((Map<String, Object>) description.get("commands")).keySet()) commands.put(name, new PluginCommand(name));
  plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
  plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands);
  plugin.onEnable();
 }

 public BukkitScheduler getScheduler() {return scheduler;}
 public PluginManager getPluginManager() {return pluginManager;}

 public Collection<Player> getOnlinePlayers() {
  return players.values().stream().filter(Player::isOnline).collect(Collectors.toList());
 }

 public OfflinePlayer getOfflinePlayer(UUID id) {
  for (Player p : players.values()) if (p.getUniqueId().equals(id)) return p;
  return () -> false;
 }

 /** Null unless that player is online. */
 public Player getPlayer(UUID id) {
  for (Player p : getOnlinePlayers()) if (p.getUniqueId().equals(id)) return p;
  return null;
 }

 /** Handles one console line; false once it was stop. */
 public boolean line(String line) {
  String[] w = line.trim().split("\\s+");
  boolean named = w[0].matches("join|quit|give|click|look");
  try {
   if (w[0].equals("stop")) {
    plugin.onDisable();
    return false;
   } else if (w[0].startsWith("/")) {
    command(console, w, 0);
   } else if (w.length < 2 || !named && !w[1].startsWith("/")) {
    System.out.println("Unknown line: " + line);
   } else {
    String name = named ? w[1] : w[0];
    // A rejoining name gets back the same Player object with its inventory, whereas Bukkit makes a
    // new Player object for each login.
    if (w[0].equals("join")) players.computeIfAbsent(name, n -> new Player(n, world)).online = true;
    Player p = players.get(name);
    if (p == null || !p.isOnline()) System.out.println("No player online named " + name);
    else if (!named) command(p, w, 1);
    else if (w[0].equals("quit")) p.online = false;
    else if (w[0].equals("look")) System.out.println(p);
    else if (w[0].equals("click")) click(p, Integer.parseInt(w[2]));
    else if (w[0].equals("give") && Material.matchMaterial(w[2]) == null) System.out.println("Unknown material: " + w[2]);
    else if (w[0].equals("give")) p.getInventory().setItemInHand(new ItemStack(Material.matchMaterial(w[2]), Integer.parseInt(w[3])));
   }
  } catch (Exception ex) {
   ex.printStackTrace();
  }
  return true;
 }

 private void command(CommandSender sender, String[] w, int at) {
  String label = w[at].substring(1);
  if (!commands.containsKey(label)) sender.sendMessage("Unknown command.");
  else commands.get(label).execute(sender, label, Arrays.copyOfRange(w, at + 1, w.length));
 }

 /** Where no listener cancels the click, the item leaves the window for the player's inventory. */
 private void click(Player p, int slot) throws Exception {
  Inventory window = p.getOpenInventory().getTopInventory();
  InventoryClickEvent event = new InventoryClickEvent(window, window.getItem(slot), p);
  pluginManager.callEvent(event);
  if (!event.isCancelled() && event.getCurrentItem() != null) {
   // An uncancelled click moves the item straight into the player's inventory, where a plain click
   // in the game puts it on the cursor.
   window.setItem(slot, null);
   p.getInventory().addItem(event.getCurrentItem());
  }
 }

 public static void main(String[] args) throws Exception {
  BlockingQueue<String> lines = new LinkedBlockingQueue<>();
  Thread reader = new Thread(() -> {
   new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add);
   lines.add("stop");
  });
  reader.setDaemon(true);
  reader.start();
  Server server = new Server(new File("plugins"));
  for (long nextTick = System.currentTimeMillis(); ; ) {
   String line = lines.poll(Math.max(0, nextTick - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
   if (line != null && !server.line(line)) return;
   if (System.currentTimeMillis() >= nextTick) {
    nextTick += 50;
    server.scheduler.tick();
   }
  }
 }
}
