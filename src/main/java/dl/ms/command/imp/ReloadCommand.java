/*
 * Reloads the plugin when a sender runs "reload", which needs the "mr.reload" permission and
 * accepts any sender.
 */
package dl.ms.command.imp;

import dl.ms.MyStatus;
import dl.ms.command.BaseCommand;
import dl.ms.command.SenderType;
import dl.ms.component.trigger.imp.ReloadTrigger;
import dl.ms.config.imp.Config;
import dl.ms.config.imp.Message;
import dl.ms.event.ReloadEvent;
import dl.ms.utils.PlayerUtils;

import java.util.ArrayList;

import lk.vexview.api.VexViewAPI;
import lk.vexview.hud.MinecraftHud;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReloadCommand implements BaseCommand {
    @Override
    public boolean onCommand(CommandSender sender, String[] args) {
        // This plugin's tasks are cancelled before reload, which starts the scheduler and MainTask
        // again.
        Bukkit.getScheduler().cancelTasks(MyStatus.getPlugin());
        // The reload runs on the server thread with the command, so no player joins between the
        // two loops, and the event and the reply below go out once it has completed.
        ArrayList<? extends Player> players = new ArrayList<>(Bukkit.getOnlinePlayers());
        for (Player player : players) {
            // Every HUD element is shown and status displays are cleared before the reload, so
            // nothing is left from the old config.
            for (MinecraftHud value : MinecraftHud.values()) {
                VexViewAPI.setMinecraftHudVisible(value, true, player);
            }
            MyStatus.getPlugin().getTriggerManager().clearStatusShow(player);
        }
        MyStatus.getPlugin().reload();
        for (Player player : players) {
            // After the reload the new config decides which HUD elements each player sees.
            Config.inst().setMinecraftHudVisible(player);
            // The ReloadTrigger fires only for players that pass PlayerUtils.isGameMode.
            if (PlayerUtils.isGameMode(player)) {
                MyStatus.getPlugin().getTriggerManager().callSend(player, ReloadTrigger.class);
            }
        }
        Bukkit.getPluginManager().callEvent(new ReloadEvent(sender));
        Message.sendMessage(sender, Message.Path.COMMAND__PLUGIN_RELOAD);
        return true;
    }

    @Override
    public String getHelpMessage() {
        return Message.getMessage(Message.Path.COMMAND_HELP__RELOAD);
    }

    @Override
    public SenderType getSenderType() {
        return SenderType.ALL;
    }

    @Override
    public String getKey() {
        return "reload";
    }
}
