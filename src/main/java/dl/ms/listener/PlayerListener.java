/*
 * Tracks through PlayerUtils which players should receive status displays, leaving out creative
 * and spectator players. A joining player in any other mode is marked as running and has vanilla
 * HUD visibility applied from config, and a quitting player is removed. A game mode change flips
 * the mark and then either clears the player's displays or fires the game mode trigger.
 */
package dl.ms.listener;

import dl.ms.MyStatus;
import dl.ms.component.trigger.imp.GameModeTrigger;
import dl.ms.config.imp.Config;
import dl.ms.utils.PlayerUtils;

import java.util.concurrent.CompletableFuture;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {

    @EventHandler
    void on(PlayerQuitEvent event) {
        PlayerUtils.remove(event.getPlayer());
    }

    @EventHandler(priority = EventPriority.MONITOR)
    void on(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // Join runs at MONITOR priority, so it sees the final join state after other listeners.
        if(!isNotGameMode(player.getGameMode())) {
            PlayerUtils.setRun(player,true);
        }
        Config.inst().setMinecraftHudVisible(player);
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    void on(PlayerGameModeChangeEvent event) {
        // The work runs on the common fork-join pool rather than the server thread, so it may run
        // before the mode is applied, which is why the new mode is read from the event.
        CompletableFuture.runAsync(()-> {
            Player player = event.getPlayer();
            if(isNotGameMode(event.getNewGameMode())) {
                PlayerUtils.setRun(player,false);
                MyStatus.getPlugin().getTriggerManager().clearStatusShow(player);
            } else {
                MyStatus.getPlugin().getTriggerManager().callSend(player, GameModeTrigger.class);
                PlayerUtils.setRun(player,true);
            }
        });
    }

    private boolean isNotGameMode(GameMode mode) {
        return mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR;
    }
}
