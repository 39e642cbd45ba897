/*
 * Event-driven display that is shown and removed for a player using the triggering event.
 */
package dl.ms.status;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public interface BasisEventShow<E extends Event> extends BasisEvent<E> {

    void send(Player player, E event);

    void remove(Player player, E event);
}
