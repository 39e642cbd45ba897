/*
 * Describes one subcommand of the main command: how it runs, its help line, who may send it, its
 * key and its tab completion.
 */
package dl.ms.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public interface BaseCommand {
    boolean onCommand(CommandSender sender, String[] args);

    /**
     * The default returns a new empty list, so a command that does not override it offers no
     * completions.
     */
    default List<String> onTabComplete(CommandSender sender, String[] args) {
        return new ArrayList<>();
    }

    String getHelpMessage();

    SenderType getSenderType();

    String getKey();


    /**
     * Casts only when the command declares PLAYER. Under ALL or CONSOLE it returns null even when
     * a player sent the command.
     */
    default Player getPlayer(CommandSender sender) {
        return getSenderType() == SenderType.PLAYER ? (Player) sender : null;
    }

    /**
     * CommandHelper.getHelp prints each entry as a <name> placeholder after the key.
     */
    default List<String> parameters() {
        return new ArrayList<>();
    }

    default List<BaseCommand> parameterCommands() {
        return new ArrayList<>();
    }
}
