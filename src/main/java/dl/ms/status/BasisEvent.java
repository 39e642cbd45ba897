/*
 * Names the Bukkit event class that an event-driven status display responds to.
 */
package dl.ms.status;

import org.bukkit.event.Event;

public interface BasisEvent<E extends Event> {

    Class<E> getEvent();
}
