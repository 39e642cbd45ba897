package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for Bukkit's static entry point: it hands out the parts that StandInServer sets up.
 */
public final class Bukkit {
    static PluginManager pluginManager;
    static BukkitScheduler scheduler;
    static CommandSender console;
    static final Map<String, Player> players = new ConcurrentHashMap<>();
    static final Map<String, PluginCommand> commands = new ConcurrentHashMap<>();

    private Bukkit() {
    }

    /**
     * These getters give null until a StandInServer is built, whereas Bukkit's own would throw for
     * want of a server.
     */
    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return List.copyOf(players.values());
    }

    public static CommandSender getConsoleSender() {
        return console;
    }
}
