package org.bukkit.event.player;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

/**
 * Stand-in for Bukkit's PlayerGameModeChangeEvent, fired by StandInServer before the mode changes.
 */
public class PlayerGameModeChangeEvent extends PlayerEvent {
    private static final HandlerList handlers = new HandlerList();
    private final GameMode newGameMode;

    /**
     * This event cannot be cancelled, unlike Bukkit's, so no listener can stop the change.
     */
    public PlayerGameModeChangeEvent(Player player, GameMode newGameMode) {
        super(player);
        this.newGameMode = newGameMode;
    }

    public GameMode getNewGameMode() {
        return newGameMode;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
