package lk.vexview.event;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

/**
 * Stand-in for VexView's event of a client reporting its window size.
 */
public class PlayerClientWindowSizeEvent extends PlayerEvent {
    private static final HandlerList handlers = new HandlerList();
    private final int width;
    private final int height;

    public PlayerClientWindowSizeEvent(Player player, int width, int height) {
        super(player);
        this.width = width;
        this.height = height;
    }

    public int getClientWindowWidth() {
        return width;
    }

    public int getClientWindowHeight() {
        return height;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
