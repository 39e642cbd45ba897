/*
 * Binds the trigger named client to the player window-size event. The player is taken from that
 * event, removal is never signalled, and the scheduler and registration flags are always on.
 */
package dl.ms.component.trigger.imp;

import dl.ms.component.trigger.EventTrigger;
import dl.ms.component.trigger.MSTrigger;
import dl.ms.utils.PlayerUtils;

import lk.vexview.event.PlayerClientWindowSizeEvent;

import org.bukkit.entity.Player;

@MSTrigger(name = "client", author = "ExampleDev")
public class ClientTrigger implements EventTrigger<PlayerClientWindowSizeEvent> {

    @Override
    public Class<PlayerClientWindowSizeEvent> getEvent() {
        return PlayerClientWindowSizeEvent.class;
    }

    @Override
    public boolean isRemove(PlayerClientWindowSizeEvent event) {
        return false;
    }

    @Override
    public Player getPlayer(PlayerClientWindowSizeEvent event) {
        // Asking for the player also has a side effect: each window-size event first passes
        // through the utility update.
        PlayerUtils.update(event);
        return event.getPlayer();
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
