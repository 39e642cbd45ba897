package org.bukkit.command;

import java.util.List;

/**
 * Stand-in for a plug-in's command: it hands what is typed to the executor and completer set on it.
 */
public class PluginCommand extends Command {
    private TabExecutor executor;
    private TabExecutor completer;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(TabExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabExecutor completer) {
        this.completer = completer;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor != null && executor.onCommand(sender, this, label, args);
    }

    public List<String> tabComplete(CommandSender sender, String label, String[] args) {
        return completer == null ? null : completer.onTabComplete(sender, this, label, args);
    }
}
