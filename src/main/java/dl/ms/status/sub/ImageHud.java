/*
 * Shows a static image at the HUD's position, passing the configured width and height both as the
 * drawn size and as the source size given to VexImageShow.
 */
package dl.ms.status.sub;

import dl.ms.config.cfg.MSConfiguration;
import dl.ms.status.BasisPlayerHud;

import lk.vexview.hud.VexImageShow;
import lk.vexview.hud.VexShow;

import org.bukkit.entity.Player;

/**
 * 图片
 */
public final class ImageHud extends VexHud implements BasisPlayerHud {

    private final String url;

    public ImageHud(MSConfiguration config){
        super(config);
        this.url = config.getString("url");
    }

    @Override
    public VexShow getHud(Player player) {
        return new VexImageShow(getDefId(),getUrl(),getX(player),getY(player),getZ(),getW(),getH(),getW(),getH(),getTime());
    }

    public String getUrl() {
        return url;
    }
}
