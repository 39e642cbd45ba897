/*
 * Call trigger named task. It sends every status display in the list to the player and ignores
 * remove. Unlike the reload and gameMode triggers, it is registered only when the main config
 * enables it.
 */
package dl.ms.component.trigger.imp;

import dl.ms.component.trigger.CallTrigger;
import dl.ms.component.trigger.MSTrigger;
import dl.ms.config.imp.Config;
import dl.ms.status.StatusShow;
import dl.ms.status.StatusUtils;

import java.util.List;

import org.bukkit.entity.Player;

@MSTrigger(name = "task", author = "ExampleDev")
public class TaskTrigger implements CallTrigger {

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
        // Reads Trigger.Task.Enable; a missing key counts as false and leaves the trigger
        // unregistered.
        return Config.inst().getBoolean("Trigger.Task.Enable");
    }
}
