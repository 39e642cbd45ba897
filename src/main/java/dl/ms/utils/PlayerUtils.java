/*
 * Keeps per-player state in a static map: the last client window size reported by VexView and a
 * run flag. Any lookup, even isRun, creates an entry on first use, and the entry lasts until
 * remove is called. toData fills the client width and height tokens in an expression and evaluates
 * it with CalculatorUtils.
 */
package dl.ms.utils;

import dl.ms.config.imp.Config;

import java.util.HashMap;
import java.util.Map;

import lk.vexview.event.PlayerClientWindowSizeEvent;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

/**
 * 玩家工具
 */
public class PlayerUtils {

    private static final Map<Player,ClientWindowSize> DATA = new HashMap<>();

    public static boolean isGameMode(Player player){
        return player != null && player.getGameMode() != GameMode.CREATIVE && player.getGameMode() != GameMode.SPECTATOR;
    }

    public static void remove(Player player){
        DATA.remove(player);
    }

    public static double toData(Player player, String data){
        return getClientWindowSize(player).toData(data);
    }

    public static void update(PlayerClientWindowSizeEvent event){
        getClientWindowSize(event.getPlayer()).set(event);
    }

    public static boolean isRun(Player player){
        return getClientWindowSize(player).isRun();
    }

    public static void setRun(Player player,boolean run){
        getClientWindowSize(player).setRun(run);
    }

    private static ClientWindowSize getClientWindowSize(Player player){
        if (!DATA.containsKey(player)) DATA.put(player, new ClientWindowSize());
        return DATA.get(player);
    }

    private static class ClientWindowSize{

        /**
         * Until a window size event arrives, expressions see 9999 for both width and height.
         */
        private int w = 9999;
        private int h = 9999;
        /**
         * Starts false, so MainTask skips a player until setRun marks them as running.
         */
        private boolean run = false;

        public boolean isRun() {
            return run;
        }

        public void setRun(boolean run) {
            this.run = run;
        }

        private void set(PlayerClientWindowSizeEvent event){
            this.w = event.getClientWindowWidth();
            this.h = event.getClientWindowHeight();
        }

        public double toData(String data){
            data = data.replaceAll("\\{"+Config.inst().getString("Placeholder.ClientWidth")+"\\}",String.valueOf(this.w))
                    .replaceAll("\\{"+Config.inst().getString("Placeholder.ClientHeight")+"\\}",String.valueOf(this.h));
            return CalculatorUtils.toDouble(data);
        }

    }

}
