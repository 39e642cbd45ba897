/*
 * Binds the trigger named join to the player join event. It takes the joining player from the
 * event, never signals removal and reports its scheduler flag as true.
 */
package dl.ms.component.trigger.imp;

import dl.ms.component.trigger.EventTrigger;
import dl.ms.component.trigger.MSTrigger;
import dl.ms.config.imp.Config;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;

@MSTrigger(name = "join", author = "ExampleDev")
public class JoinTrigger implements EventTrigger<PlayerJoinEvent> {

    @Override
    public Class<PlayerJoinEvent> getEvent() {
        return PlayerJoinEvent.class;
    }

    @Override
    public boolean isRemove(PlayerJoinEvent event) {
        return false;
    }

    @Override
    public Player getPlayer(PlayerJoinEvent event) {
        return event.getPlayer();
    }

    @Override
    public boolean isScheduler() {
        return true;
    }

    @Override
    public boolean isRegister() {
        // Registered only when Trigger.Join is true in the main config, so Config.inst() must
        // already hold a loaded instance. A missing key reads as false.
        return Config.inst().getBoolean("Trigger.Join");
    }
}
