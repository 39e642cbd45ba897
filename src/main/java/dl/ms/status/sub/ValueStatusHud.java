/*
 * A scaled image whose fill fraction is the player's current value over a maximum. Both come from
 * config as numbers or PlaceholderAPI text and are turned into a ratio by StringUtils.toScale.
 * getHud returns the scaled image from ScaleImageHud.
 */
package dl.ms.status.sub;

import dl.ms.config.cfg.MSConfiguration;
import dl.ms.status.BasisPlayerHud;
import dl.ms.utils.StringUtils;

import lk.vexview.hud.VexShow;

import org.bukkit.entity.Player;

/**
 * 缩放数值
 */
public final class ValueStatusHud extends ScaleImageHud implements BasisPlayerHud {

    private final String thisValue;
    private final String maxValue;

    public ValueStatusHud(MSConfiguration config){
        super(config);
        this.thisValue = config.getString("value.this");
        this.maxValue = config.getString("value.max");
    }

    @Override
    public double getScale(Player player) {
        return StringUtils.toScale(player,thisValue,maxValue);
    }

    @Override
    public VexShow getHud(Player player) {
        return getScaleShow(player);
    }

    public String getThisValue() {
        return thisValue;
    }

    public String getMaxValue() {
        return maxValue;
    }
}
