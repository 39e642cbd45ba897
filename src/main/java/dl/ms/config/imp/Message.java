/*
 * Reads player-facing text from the message file through a static instance set by the constructor.
 * getMessage maps an enum path to a YAML path, fills numbered placeholders and converts & colour
 * codes; sendMessage delivers the result.
 */
package dl.ms.config.imp;

import dl.ms.config.cfg.MSConfig;

import java.util.regex.Matcher;

import org.bukkit.command.CommandSender;

@MSConfig(name = "message")
public class Message extends SubYaml {

    private static Message inst;

    private Message(String config) {
        super(config);
        inst = this;
    }

    public static void sendMessage(CommandSender sender, Path path, Object... objects) {
        sender.sendMessage(getMessage(path, objects));
    }

    public static String getMessage(Path path, Object... objects) {

        // 枚举名中不能使用 '.', 所以用 '__' 表示路径分组的 '.'
        String pathString = path.name().toUpperCase().replaceAll("__", ".");

        // Example: COMMAND_HELP__RELOAD resolves to COMMAND_HELP.RELOAD.
        String string = inst.getString(pathString);

        if (string == null) {
            return "§c错误路径," + "§f " + inst.getConfig() + " §c配置文件中, 路径 §6[§a" + pathString + "§6]§c 中的内容不存在!";
        }

        if (objects != null) {
            for (int i = 0; i < objects.length; i++) {
                // {0} takes objects[0] and {1} takes objects[1]; quoteReplacement keeps any $ or \
                // in an argument literal.
                string = string.replaceAll("\\{" + i + "}", Matcher.quoteReplacement(objects[i].toString()));
            }
        }

        // This runs after substitution, so an & inside an argument also becomes §.
        return string.replaceAll("&", "§");
    }


    public enum Path {
        COMMAND__NO_COMMAND,
        COMMAND__NO_PERMISSION_CMD,
        COMMAND__PLUGIN_RELOAD,
        COMMAND__NO_CONSOLE_SENDER,
        COMMAND__NO_PLAYER_SENDER,
        COMMAND_HELP__RELOAD
    }

}
