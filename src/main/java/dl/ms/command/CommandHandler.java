/*
 * Binds the "mystatus" command and sends each call to a subcommand, chosen by its first argument.
 * Subcommands go into a static map through register, so the constructor must run first. Every
 * dispatch and completion first checks the sender through CommandHelper.isExecutorCommand.
 */
package dl.ms.command;

import dl.ms.MyStatus;
import dl.ms.config.imp.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;

public final class CommandHandler implements TabExecutor {
    private static CommandHandler inst;
    public final static String MAIN_COMMAND = "mystatus";
    /**
     * LinkedHashMap keeps registration order, which sets the order of the help list and which key
     * wins a prefix match.
     */
    private final Map<String, BaseCommand> map = new LinkedHashMap<>();

    public CommandHandler(MyStatus plugin) {
        inst = this;
        // getPluginCommand returns null for a command this plugin does not declare, so "mystatus"
        // must be declared by the plugin.
        Bukkit.getPluginCommand(MAIN_COMMAND).setExecutor(this);
        Bukkit.getPluginCommand(MAIN_COMMAND).setTabCompleter(this);
    }

    public static void register(BaseCommand command) {
        // The key is stored as getKey returns it. Lookups lower-case the first argument, so only
        // lower-case keys can match.
        inst.map.put(command.getKey(), command);
    }


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sender.sendMessage("§3§m§l               §r §c§l" + MyStatus.getPlugin().getName() + "§r §3§m§l               ");
            for (BaseCommand value : map.values()) {
                // The help list leaves out, without a message, any command the sender may not run.
                if (!CommandHelper.isExecutorCommand(sender, value, false)) continue;
                CommandHelper.sendHelper(sender, label, value);
            }
            return true;
        }
        BaseCommand cmd = map.get(args[0].toLowerCase());
        if (cmd == null) {
            Message.sendMessage(sender, Message.Path.COMMAND__NO_COMMAND, args[0]);
            return true;
        }
        if (!CommandHelper.isExecutorCommand(sender, cmd, true)) {
            return true;
        }
        // A false result means bad usage, so that command's help line is sent. The handler itself
        // always returns true, so Bukkit never prints its own usage text.
        if (!cmd.onCommand(sender, args)) {
            CommandHelper.sendHelper(sender, label, cmd);
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        try {
            // The work runs on the common pool, but get() blocks until it finishes, so the caller
            // still gets the list at once.
            return CompletableFuture.supplyAsync(() -> {
                if (args.length == 1) {
                    return map.entrySet()
                            .stream()
                            .filter(sub -> CommandHelper.isExecutorCommand(sender, sub.getValue(), false) && sub.getKey().startsWith(args[0]))
                            .map(Map.Entry::getKey)
                            .collect(Collectors.toList());
                }
                // Only the first key in registration order that starts with args[0] is used. For
                // example "re" picks "reload". If that command is not allowed, the result is null
                // even when a later key would match.
                return map.entrySet()
                        .stream()
                        .filter(sub -> sub.getKey().startsWith(args[0]))
                        .findFirst()
                        .filter(sub -> CommandHelper.isExecutorCommand(sender, sub.getValue(), false))
                        .map(c -> c.getValue().onTabComplete(sender, args))
                        .orElse(null);
            }).get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
