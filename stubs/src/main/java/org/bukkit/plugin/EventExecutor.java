package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

/**
 * Stand-in for Bukkit's event executor: hands one event to one listener.
 */
public interface EventExecutor {
    void execute(Listener listener, Event event);
}
