/*
 * Bukkit event carrying the command sender behind a reload; getHandlers and getHandlerList return
 * one static HandlerList, which is how Bukkit keeps the listeners of this event type together.
 */
package dl.ms.event;

import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a sender reloads the plugin with /mystatus reload.
 */
public class ReloadEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    private final CommandSender sender;

    public ReloadEvent(CommandSender sender) {
        this.sender = sender;
    }

    public CommandSender getSender() {
        return sender;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit looks this static method up on the event class when a listener registers, so it must
     * stay static and return the same list as getHandlers.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
