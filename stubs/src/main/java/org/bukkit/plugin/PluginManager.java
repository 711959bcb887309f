// Stand-in for the Bukkit API, which no registry here serves (README.md).
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

 private final List<Listener> listeners = new ArrayList<>();
 private final List<Method> handlers = new ArrayList<>();

 /** Keeps each @EventHandler method of the listener. */
 public void registerEvents(Listener listener, JavaPlugin plugin) {
  for (Method m : listener.getClass().getMethods()) {
   if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
    listeners.add(listener);
    handlers.add(m);
   }
  }
 }

 /** Hands the event to every handler that takes its type. */
 public void callEvent(Object event) throws InvocationTargetException, IllegalAccessException {
  for (int i = 0; i < handlers.size(); i++) {
   if (handlers.get(i).getParameterTypes()[0].isInstance(event)) handlers.get(i).invoke(listeners.get(i), event);
  }
 }
}
