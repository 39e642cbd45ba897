/*
 * Writes log lines to the server console: plain messages are prefixed with the plugin's name,
 * while the nested debug helpers use a fixed colored prefix and send to the console or a given
 * sender only when the Setting.Debug config flag is true.
 */
package dl.ms.utils.logger;

import dl.ms.MyStatus;
import dl.ms.config.imp.Config;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Log {

	private Log() {

	}

	public static void console(Object... messages) {
		Bukkit.getConsoleSender().sendMessage("[" + MyStatus.getPlugin().getName() + "] " + to(messages));
	}

	/**
	 * Joins the arguments with no separator, so ("a", 1) gives "a1". A null element becomes
	 * "null", and a null array gives "none".
	 */
	private static String to(Object... messages) {
		StringBuilder builder = new StringBuilder();
		if (messages != null) {
			for (Object message : messages) {
				builder.append(String.valueOf(message));
			}
		} else {
			builder.append("none");
		}
		return builder.toString();
	}

	public static class Debug {
		public static void console(Object... messages) {
			if (Config.inst().getBoolean("Setting.Debug")) {
				Bukkit.getConsoleSender().sendMessage("§a[§bM§dS§a] [§6DEBUG§a] §7" + Log.to(messages));
			}
		}

		public static void debug(CommandSender sender, Object... messages) {
			if (Config.inst().getBoolean("Setting.Debug")) {
				sender.sendMessage("§a[§bM§dS§a] [§6DEBUG§a] §7" + Log.to(messages));
			}
		}
	}
}
