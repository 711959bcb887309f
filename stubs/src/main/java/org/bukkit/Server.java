// Stands in for a Bukkit server, which cannot run here: it loads the plug-in from plugin.yml,
// ticks 20 times a second and lets the console type as players. Lines: join NAME, quit NAME,
// give NAME MATERIAL AMOUNT, NAME /COMMAND ARGS..., /COMMAND ARGS..., click NAME SLOT, look NAME, stop.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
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
 private final CommandSender console = message -> System.out.println("[console] " + message);
 private final JavaPlugin plugin;

 /** Loads the plug-in that plugin.yml on the classpath names, with its data folder in pluginsFolder. */
 @SuppressWarnings("unchecked")
 public Server(File pluginsFolder) throws Exception {
  Bukkit.server = this;
  Map<String, Object> description;
  try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
   description = new Yaml().load(in);
  }
  Object declared = description.get("commands");
  if (declared instanceof Map) for (Object name : ((Map<Object, Object>) declared).keySet()) commands.put(name.toString(), new PluginCommand(name.toString()));
  plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
  plugin.init(this, new File(pluginsFolder, description.get("name").toString()), commands);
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
  try {
   if (w[0].equals("stop")) {
    plugin.onDisable();
    return false;
   }
   boolean named = w[0].matches("join|quit|give|click|look");
   if (w[0].startsWith("/")) {
    command(console, w, 0);
    return true;
   }
   if (w.length < 2 || !named && !w[1].startsWith("/")) {
    System.out.println("Unknown line: " + line);
    return true;
   }
   if (w[0].equals("join")) players.computeIfAbsent(w[1], name -> new Player(name, world)).online = true;
   Player p = players.get(named ? w[1] : w[0]);
   if (p == null || !p.isOnline()) System.out.println("No player online named " + (named ? w[1] : w[0]));
   else if (!named) command(p, w, 1);
   else if (w[0].equals("quit")) p.online = false;
   else if (w[0].equals("look")) System.out.println(p);
   else if (w[0].equals("click")) click(p, Integer.parseInt(w[2]));
   else if (w[0].equals("give") && Material.matchMaterial(w[2]) == null) System.out.println("Unknown material: " + w[2]);
   else if (w[0].equals("give")) p.getInventory().setItemInHand(new ItemStack(Material.matchMaterial(w[2]), Integer.parseInt(w[3])));
  } catch (Exception ex) {
   ex.printStackTrace();
  }
  return true;
 }

 private void command(CommandSender sender, String[] w, int at) {
  String label = w[at].substring(1);
  PluginCommand command = commands.get(label.toLowerCase());
  if (command == null) sender.sendMessage("Unknown command.");
  else command.execute(sender, label, Arrays.copyOfRange(w, at + 1, w.length));
 }

 /** Where no listener cancels the click, the item leaves the window for the player's inventory. */
 private void click(Player p, int slot) throws Exception {
  Inventory window = p.getOpenInventory().getTopInventory();
  if (window == p.getInventory()) {
   System.out.println(p.getName() + " has no window open");
   return;
  }
  InventoryClickEvent event = new InventoryClickEvent(window, window.getItem(slot), p);
  pluginManager.callEvent(event);
  if (!event.isCancelled() && event.getCurrentItem() != null) {
   window.setItem(slot, null);
   p.getInventory().addItem(event.getCurrentItem());
  }
 }

 /** Reads console lines and runs them between ticks, on this one thread. */
 public static void main(String[] args) throws Exception {
  System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
  BlockingQueue<String> lines = new LinkedBlockingQueue<>();
  Thread reader = new Thread(() -> {
   BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
   try {
    for (String l = in.readLine(); l != null; l = in.readLine()) lines.add(l);
   } catch (Exception ignored) {
   }
   lines.add("stop");
  });
  reader.setDaemon(true);
  reader.start();
  Server server = new Server(new File("plugins"));
  long nextTick = System.currentTimeMillis();
  while (true) {
   String l = lines.poll(Math.max(0, nextTick - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
   if (l != null && !l.trim().isEmpty() && !server.line(l)) return;
   if (System.currentTimeMillis() >= nextTick) {
    nextTick += 50;
    try {
     server.scheduler.tick();
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  }
 }
}
