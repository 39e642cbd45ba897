/*
 * Player display built as one VexView HUD, sent and removed by StatusUtils.
 */
package dl.ms.status;

import lk.vexview.hud.VexShow;

import org.bukkit.entity.Player;

public interface BasisPlayerHud extends BasisPlayer {

    VexShow getHud(Player player);
}
