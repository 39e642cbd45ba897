package org.bukkit.event;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.EventExecutor;

/**
 * Stand-in for Bukkit's handler list: the listeners of one event class, lowest priority first and
 * monitor last.
 */
public class HandlerList {
    private final List<Registered> listeners = new CopyOnWriteArrayList<>();

    public synchronized void register(Listener listener, EventPriority priority, EventExecutor executor) {
        listeners.add(new Registered(listener, priority, executor));
        listeners.sort(Comparator.comparing(Registered::priority));
    }

    /**
     * Unlike Bukkit, cancelled events reach every listener, and only runtime exceptions are caught
     * and printed, not logged.
     */
    public void call(Event event) {
        for (Registered registered : listeners) {
            try {
                registered.executor().execute(registered.listener(), event);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private record Registered(Listener listener, EventPriority priority, EventExecutor executor) {
    }
}
