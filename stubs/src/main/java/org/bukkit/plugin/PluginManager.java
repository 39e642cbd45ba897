package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's plugin manager: which plug-ins are enabled, and the listeners of each event
 * class.
 */
public class PluginManager {
    private final Set<String> enabled = ConcurrentHashMap.newKeySet();

    /**
     * Counts the named plug-in as enabled; the server calls it for itself and the host plug-ins.
     */
    public void enable(String name) {
        enabled.add(name);
    }

    public boolean isPluginEnabled(String name) {
        return enabled.contains(name);
    }

    /**
     * Only calls onDisable, unlike Bukkit, which also cancels the plug-in's tasks and unregisters
     * its listeners.
     */
    public void disablePlugin(JavaPlugin plugin) {
        if (enabled.remove(plugin.getName())) {
            plugin.onDisable();
        }
    }

    @SuppressWarnings("unchecked")
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler == null || method.getParameterCount() != 1) continue;
            method.setAccessible(true);
            registerEvent((Class<? extends Event>) method.getParameterTypes()[0], listener, handler.priority(), (l, event) -> {
                try {
                    method.invoke(l, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException(e);
                }
            }, plugin);
        }
    }

    /**
     * Ignores the plug-in argument, unlike Bukkit, which ties each registered listener to its
     * plug-in.
     */
    public void registerEvent(Class<? extends Event> event, Listener listener, EventPriority priority, EventExecutor executor, JavaPlugin plugin) {
        try {
            ((HandlerList) event.getMethod("getHandlerList").invoke(null)).register(listener, priority, executor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(event.getName() + " has no static getHandlerList()", e);
        }
    }

    public void callEvent(Event event) {
        event.getHandlers().call(event);
    }
}
