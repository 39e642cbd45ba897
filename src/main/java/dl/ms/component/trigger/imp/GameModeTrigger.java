/*
 * Call trigger reachable as gameMode, mode or gm. It sends each status display in the given list
 * to the player and does nothing on remove. It is always registered and reports its scheduler flag
 * as false.
 */
package dl.ms.component.trigger.imp;

import dl.ms.component.trigger.CallTrigger;
import dl.ms.component.trigger.MSTrigger;
import dl.ms.status.StatusShow;
import dl.ms.status.StatusUtils;

import java.util.List;

import org.bukkit.entity.Player;

@MSTrigger(name = "gameMode", aliases = {"mode", "gm"}, author = "ExampleDev")
public class GameModeTrigger implements CallTrigger {

    @Override
    public void send(Player player, List<StatusShow> showList) {
        // Shows go out in list order; an empty list sends nothing.
        for (StatusShow show : showList) StatusUtils.sendBasisPlayer(show, player);
    }

    @Override
    public void remove(Player player, List<StatusShow> showList) {
    }

    @Override
    public boolean isScheduler() {
        return false;
    }

    @Override
    public boolean isRegister() {
        return true;
    }
}
