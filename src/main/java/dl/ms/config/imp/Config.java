/*
 * Main plugin config, held as a single instance that the constructor publishes for Config.inst().
 * Each load rereads the file, clears enable for a version below 1.8, and rebuilds the per-HUD
 * visibility map that setMinecraftHudVisible later applies to a player.
 */
package dl.ms.config.imp;

import dl.ms.config.cfg.MSConfig;

import java.util.HashMap;
import java.util.Map;

import lk.vexview.api.VexViewAPI;
import lk.vexview.hud.MinecraftHud;

import org.bukkit.entity.Player;

@MSConfig(name = "config")
public class Config extends SubYaml {

    private static Config inst;
    private boolean enable = true;

    private Map<MinecraftHud, Boolean> map = new HashMap<>();

    private Config(String config) {
        super(config);
        inst = this;
    }

    public static Config inst() {
        return inst;
    }

    @Override
    public void load() {
        super.load();

        // A missing Setting.Version reads as 0.0 and so also clears enable; 1.7 clears it, 1.8
        // does not.
        if (getDouble("Setting.Version") < 1.8) {
            // 旧版配置已失效
            enable = false;
        }

        // A fresh map is built on each load, with one entry per HUD element read from
        // MinecraftHud.<NAME>; absent keys give false.
        map = new HashMap<>();
        for (MinecraftHud minecraftHud : MinecraftHud.values()) {
            map.put(minecraftHud, getBoolean("MinecraftHud." + minecraftHud.name()));
        }
    }

    public boolean isEnable() {
        return enable;
    }

    public void setMinecraftHudVisible(Player player) {
        for (Map.Entry<MinecraftHud, Boolean> entry : map.entrySet()) {
            VexViewAPI.setMinecraftHudVisible(entry.getKey(), entry.getValue(), player);
        }
    }
}
