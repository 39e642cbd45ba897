package lk.vexview.api;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lk.vexview.hud.MinecraftHud;
import lk.vexview.hud.VexShow;

import org.bukkit.StandInServer;
import org.bukkit.entity.Player;

/**
 * Stand-in for VexView's client HUD API: it draws nothing; it keeps, per player, the HUDs shown by
 * id and the vanilla parts hidden, and prints one line per change.
 */
public final class VexViewAPI {
    private static final Map<Player, Map<String, VexShow>> HUDS = new ConcurrentHashMap<>();
    private static final Map<Player, Set<MinecraftHud>> HIDDEN = new ConcurrentHashMap<>();

    private VexViewAPI() {
    }

    public static void sendHUD(Player player, VexShow show) {
        HUDS.computeIfAbsent(player, p -> new ConcurrentHashMap<>()).put(show.getID(), show);
        StandInServer.print("[VexView] " + player.getName() + " shows " + show);
    }

    public static void removeHUD(Player player, String id) {
        Map<String, VexShow> shown = HUDS.get(player);
        if (shown != null && shown.remove(id) != null) {
            StandInServer.print("[VexView] " + player.getName() + " removes " + id);
        }
    }

    public static void setMinecraftHudVisible(MinecraftHud hud, boolean visible, Player player) {
        Set<MinecraftHud> hidden = HIDDEN.computeIfAbsent(player, p -> EnumSet.noneOf(MinecraftHud.class));
        synchronized (hidden) {
            if (visible ? hidden.remove(hud) : hidden.add(hud)) {
                StandInServer.print("[VexView] " + player.getName() + (visible ? " shows " : " hides ") + hud);
            }
        }
    }
}
