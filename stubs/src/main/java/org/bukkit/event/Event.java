package org.bukkit.event;

/**
 * Stand-in for Bukkit's event: each event class keeps its listeners in the HandlerList that its
 * static getHandlerList() returns.
 */
public abstract class Event {
    public abstract HandlerList getHandlers();
}
