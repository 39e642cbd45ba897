/*
 * Bukkit event that carries an MSLindConfig so that a listener can supply a Condition for it
 * through register. The code that fires it reads the result back with getCondition, which stays
 * null if no listener registered one.
 */
package dl.ms.event;

import dl.ms.component.condition.Condition;
import dl.ms.config.cfg.MSLindConfig;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ConditionLindLoadEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    private final MSLindConfig config;
    private Condition condition;

    public ConditionLindLoadEvent(MSLindConfig config) {
        this.config = config;
    }

    /**
     * A later call replaces the condition set by an earlier one.
     */
    public void register(Condition condition) {
        this.condition = condition;
    }

    public MSLindConfig getConfig() {
        return config;
    }

    public Condition getCondition() {
        return condition;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
