/*
 * Bukkit event that carries an MSLindConfig so that a listener can supply a Target for it through
 * register. The code that fires it reads the result with getTarget, which stays null if no
 * listener answered.
 */
package dl.ms.event;

import dl.ms.component.target.Target;
import dl.ms.config.cfg.MSLindConfig;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class TargetLindLoadEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    private final MSLindConfig config;
    private Target target;

    public TargetLindLoadEvent(MSLindConfig config) {
        this.config = config;
    }

    /**
     * Each call overwrites the previous target.
     */
    public void register(Target target) {
        this.target = target;
    }

    public MSLindConfig getConfig() {
        return config;
    }

    public Target getTarget() {
        return target;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
