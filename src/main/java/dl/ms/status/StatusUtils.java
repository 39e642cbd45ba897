/*
 * Sends or removes a status display for a player according to which BasisPlayer subtype it
 * implements, tested in the order HUD, HUD list, self-sent show. Only sending runs the display's
 * conditions first. Both methods return false for a display that is not a BasisPlayer. They return
 * true once a BasisPlayer is handled, even if it matches none of the three subtypes.
 */
package dl.ms.status;

import lk.vexview.api.VexViewAPI;
import lk.vexview.hud.VexShow;

import org.bukkit.entity.Player;

public class StatusUtils {

    public static boolean sendBasisPlayer(StatusShow statusShow, Player player) {
        if(!statusShow.checks(player)) {
            return false;
        }
        if(statusShow instanceof BasisPlayer) {
            if(statusShow instanceof BasisPlayerHud) {
                // A display that implements several subtypes is handled only by the first match in
                // this chain.
                VexViewAPI.sendHUD(player, ((BasisPlayerHud)statusShow).getHud(player));
            }else if(statusShow instanceof BasisPlayerHudList) {
                for(VexShow vexShow : ((BasisPlayerHudList)statusShow).getHudList(player)) {
                    VexViewAPI.sendHUD(player,vexShow);
                }
            }else if(statusShow instanceof BasisPlayerShow) {
                ((BasisPlayerShow)statusShow).send(player);
            }
            return true;
        }
        return false;
    }

    public static boolean removeBasisPlayer(StatusShow statusShow, Player player) {
        if(statusShow instanceof BasisPlayer) {
            if(statusShow instanceof BasisPlayerHud) {
                // Removal asks getHud again and uses the returned ID, so getHud must give a HUD
                // with the same ID that was sent.
                VexViewAPI.removeHUD(player,((BasisPlayerHud)statusShow).getHud(player).getID());
            }else if(statusShow instanceof BasisPlayerHudList) {
                for(VexShow vexShow : ((BasisPlayerHudList)statusShow).getHudList(player)) {
                    VexViewAPI.removeHUD(player,vexShow.getID());
                }
            }else if(statusShow instanceof BasisPlayerShow) {
                ((BasisPlayerShow)statusShow).remove(player);
            }
            return true;
        }
        return false;
    }
}
