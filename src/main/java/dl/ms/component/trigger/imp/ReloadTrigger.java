/*
 * Call trigger named reload. It sends every status display in the list to the player one after
 * another, ignores remove, reports its scheduler flag as true and is always registered.
 */
package dl.ms.component.trigger.imp;

import dl.ms.component.trigger.CallTrigger;
import dl.ms.component.trigger.MSTrigger;
import dl.ms.status.StatusShow;
import dl.ms.status.StatusUtils;

import java.util.List;

import org.bukkit.entity.Player;

@MSTrigger(name = "reload", author = "ExampleDev")
public class ReloadTrigger implements CallTrigger {

    @Override
    public void send(Player player, List<StatusShow> showList) {
        for (StatusShow show : showList) StatusUtils.sendBasisPlayer(show, player);
    }

    @Override
    public void remove(Player player, List<StatusShow> showList) {
    }

    @Override
    public boolean isScheduler() {
        return true;
    }

    @Override
    public boolean isRegister() {
        return true;
    }
}
