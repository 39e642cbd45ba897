/*
 * Draws an image cut down to the fraction a subclass returns from getScale, shrinking along one
 * configured edge. getScaleShow takes position and base size from VexHud. It scales height for TOP
 * and BOTTOM or width for RIGHT and LEFT. For BOTTOM and LEFT it shifts the origin so that the
 * opposite edge stays where it was.
 */
package dl.ms.status.sub;

import dl.ms.config.cfg.MSConfiguration;
import dl.ms.status.placeholder.DynamicHandler;

import java.util.Objects;

import lk.vexview.hud.VexImageShow;
import lk.vexview.hud.VexShow;

import org.bukkit.entity.Player;

/**
 * 缩放图片
 */
public abstract class ScaleImageHud extends VexHud {

    private final String url;
    private final Direction direction;

    public ScaleImageHud(MSConfiguration config){
        super(config);
        this.url = config.getString("url");
        // Codes T, B, R and L match case-insensitively; any other or missing value is taken as L,
        // the switch's default.
        this.direction = Objects.requireNonNullElse(Direction.get(config.getString("direction")), Direction.LEFT);
    }

    public VexShow getScaleShow(Player player){
        double s = getScale(player);
        int x = getX(player);
        int y = getY(player);
        int h = getH();
        int w = getW();
        switch (getDirection()){
            case TOP -> h = toValue(h,s);
            case BOTTOM -> {
                int v = toValue(h,s);
                // Example: h=20 and scale 0.25 give v=5, and y grows by 15, so y+h stays 20 more
                // than the configured y.
                y += h - v;
                h = v;
            }
            case RIGHT -> w = toValue(w,s);
            default -> {
                int v = toValue(w,s);
                x += w - v;
                w = v;
            }
        }
        return new VexImageShow(getDefId(),getUrl(),x,y,getZ(),w,h,w,h,getTime());
    }

    public Direction getDirection() {
        return direction;
    }

    /**
     * 获取当前比例
     * @return 当前比例
     */
    public abstract double getScale(Player player);

    public String getUrl() {
        return url;
    }

    public static int toValue(int i,double s){
        // Scales above 1 are capped, so the image never exceeds its configured size; i=20, s=0.33
        // gives 6.6, rounded to 7.
        return DynamicHandler.toInt(i * Math.min(s, 1));
    }

    public enum Direction {

        TOP("T"),
        BOTTOM("B"),
        RIGHT("R"),
        LEFT("L");

        private final String code;

        Direction(String code){
            this.code = code;
        }

        public static Direction get(String code) {
            for (Direction e : Direction.values()){
                if (e.code.equalsIgnoreCase(code)) return e;
            }
            return null;
        }

    }
}
