/*
 * Common base for Vex HUD elements, reading id, position, depth, size and display time from
 * config. A numeric x or y is stored once. Otherwise it is kept as text and resolved per player
 * through DynamicHandler on every getX or getY call.
 */
package dl.ms.status.sub;

import dl.ms.config.cfg.MSConfiguration;
import dl.ms.status.StatusShow;
import dl.ms.status.placeholder.DynamicHandler;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.entity.Player;

/**
 * 基础Vex
 */
public abstract class VexHud extends StatusShow{

    private final String defId;
    private final String defX;
    private final String defY;

    private final int x;
    private final int y;
    private final int z;

    private final int w;
    private final int h;

    private final int time;

    public VexHud(MSConfiguration config){
        super(config);
        // Joining the concrete class name and the config key, lowercased, gives different HUD
        // types that share a key different ids.
        this.defId = ("dl.ms."+getClass().getSimpleName()+"."+config.getKey()).toLowerCase();
        this.defX = config.getString(Path.X,"-1");
        this.defY = config.getString(Path.Y,"-1");
        // -2 marks a non-numeric x; a missing x reads as the text -1, so it stays the number -1
        // and is never evaluated.
        this.x = NumberUtils.toInt(defX,-2);
        this.y = NumberUtils.toInt(defY,-2);
        this.z = config.getInt(Path.Z);
        this.w = config.getInt(Path.W,20);
        this.h = config.getInt(Path.H,20);
        this.time = config.getInt(Path.TIME);
    }

    public String getDefId() {
        return defId;
    }

    public int getX(Player player) {
        return to(player,defX,x);
    }

    public int getY(Player player) {
        return to(player,defY,y);
    }

    public int getZ() {
        return z;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public int getTime() {
        return time;
    }

    private int to(Player player,String defData,int k){
        if (k > -2) return k;
        return DynamicHandler.toData(this, player,defData);
    }

    public static class Path{

        public static final String
                X = "x",
                Y = "y",
                Z = "z",

                W = "width",
                H = "height",

                TIME = "time";

    }
}
