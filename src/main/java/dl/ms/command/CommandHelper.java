/*
 * Builds the help line for a subcommand and decides whether a sender may run it. The check needs
 * the permission "mr.<key>" and a sender of the kind the command declares.
 */
package dl.ms.command;

import dl.ms.config.imp.Message;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHelper {
    private CommandHelper() {
    }

    public static void sendHelper(CommandSender sender, String label, BaseCommand command) {
        sender.sendMessage(getHelp(label, command));
    }

    /**
     * Example: label "MyStatus", key "reload" and no parameters give "§6/mystatus §areload§6 - §8"
     * followed by the help text. A first parameter comes straight after the key, with no space.
     */
    public static String getHelp(String label, BaseCommand cmd) {
        StringBuilder help = new StringBuilder("§6/" + label.toLowerCase());
        help.append(" §a").append(cmd.getKey().toLowerCase());
        if (cmd.parameters() != null) {
            for (String parameter : cmd.parameters()) {
                help.append("§7<§3").append(parameter).append("§7>").append(" ");
            }
        }
        help.append("§6").append(" - §8").append(cmd.getHelpMessage());
        return help.toString();
    }

    /**
     * With notify false it only answers the question, which the help list and tab completion rely
     * on. With notify true it also tells the sender why the command was refused.
     */
    public static boolean isExecutorCommand(CommandSender sender, BaseCommand cmd, boolean notify) {
        if (sender.hasPermission(getPermission(cmd))) {
            switch (cmd.getSenderType()) {
                case ALL:
                    return true;
                case CONSOLE:
                    if (getType(sender) == SenderType.CONSOLE) {
                        return true;
                    }
                    if (notify) {
                        Message.sendMessage(sender, Message.Path.COMMAND__NO_CONSOLE_SENDER);
                    }
                    return false;
                // This default branch covers PLAYER, the only value left.
                default:
                    if (getType(sender) == SenderType.PLAYER) {
                        return true;
                    }
                    if (notify) {
                        Message.sendMessage(sender, Message.Path.COMMAND__NO_PLAYER_SENDER);
                    }
                    return false;
            }
        }
        if (notify) {
            Message.sendMessage(sender, Message.Path.COMMAND__NO_PERMISSION_CMD, getPermission(cmd));
        }
        return false;
    }

    public static SenderType getType(CommandSender sender) {
        // Any sender that is not a Player counts as CONSOLE.
        return sender instanceof Player ? SenderType.PLAYER : SenderType.CONSOLE;
    }

    public static String getPermission(BaseCommand cmd) {
        return "mr." + cmd.getKey().toLowerCase();
    }
}
