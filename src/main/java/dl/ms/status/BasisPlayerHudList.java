/*
 * Player display made of several VexView HUDs, each sent and removed separately.
 */
package dl.ms.status;

import java.util.List;

import lk.vexview.hud.VexShow;

import org.bukkit.entity.Player;

public interface BasisPlayerHudList extends BasisPlayer {

    List<VexShow> getHudList(Player player);
}
