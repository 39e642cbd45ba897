package org.bukkit.entity;

import java.util.Collection;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.StandInServer;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for an online player: what the server gives it at join, and its messages printed as
 * "[name] message".
 */
public class Player implements CommandSender {
    private final String name;
    private final int level;
    private final int foodLevel;
    private final Set<String> permissions;
    private volatile GameMode gameMode;

    public Player(String name, int level, int foodLevel, GameMode gameMode, Collection<String> permissions) {
        this.name = name;
        this.level = level;
        this.foodLevel = foodLevel;
        this.gameMode = gameMode;
        this.permissions = Set.copyOf(permissions);
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    /**
     * This only stores the mode; Bukkit's setGameMode fires PlayerGameModeChangeEvent itself,
     * which here StandInServer.run does instead.
     */
    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        StandInServer.print("[" + name + "] " + message);
    }
}
