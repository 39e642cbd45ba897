/*
 * Listener that dispatches one Bukkit event type to the shows attached to its trigger.
 * TriggerManager registers it with an executor that calls apply. apply asks the trigger for the
 * player and whether the event means removal, then sends or removes every show, optionally on an
 * asynchronous pool thread. Each show is first offered to StatusUtils. Only when that returns
 * false and the show is a BasisEventShow does the show receive the event itself.
 */
package dl.ms.component.trigger;

import dl.ms.status.BasisEvent;
import dl.ms.status.BasisEventShow;
import dl.ms.status.BasisPlayer;
import dl.ms.status.StatusShow;
import dl.ms.status.StatusUtils;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.EventExecutor;
import org.bukkit.plugin.java.JavaPlugin;

final class EventHandler extends HandlerData implements Listener {

    private final EventTrigger<?> trigger;

    public EventHandler(EventTrigger<?> trigger) {
        this.trigger = trigger;
    }

    protected void registerEvent(EventExecutor executor, JavaPlugin plugin) {
        // HIGHEST priority runs this listener after lower-priority listeners for the same event,
        // so it sees their changes to the event.
        Bukkit.getPluginManager().registerEvent(trigger.getEvent(), this, EventPriority.HIGHEST, executor, plugin);
    }

    protected <E extends Event> void apply(E event, EventTrigger<E> trigger) {
        // The player is read on the calling thread before any asynchronous hand-off. isRemove and
        // the show list are evaluated inside the task.
        Player player = trigger.getPlayer(event);
        if (trigger.isScheduler()) {
            CompletableFuture.runAsync(() -> {
                if (trigger.isRemove(event)) {
                    remove(getShowList(), event, player);
                } else {
                    send(getShowList(), event, player);
                }
            });
        } else {
            if (trigger.isRemove(event)) {
                remove(getShowList(), event, player);
            } else {
                send(getShowList(), event, player);
            }
        }
    }

    private <E extends Event> void send(List<StatusShow> showDataList, E e, Player player) {
        for (StatusShow statusShow : showDataList) {
            // A show that StatusUtils handles for the player is not also given the event.
            if (!StatusUtils.sendBasisPlayer(statusShow, player)) {
                if (statusShow instanceof BasisEventShow) {
                    BasisEventShow eventFunctionShow = (BasisEventShow) statusShow;
                    eventFunctionShow.send(player, e);
                }
            }
        }
    }

    private <E extends Event> void remove(List<StatusShow> showDataList, E e, Player player) {
        for (StatusShow statusShow : showDataList) {
            if (!StatusUtils.removeBasisPlayer(statusShow, player)) {
                if (statusShow instanceof BasisEventShow) {
                    BasisEventShow eventFunctionShow = (BasisEventShow) statusShow;
                    eventFunctionShow.remove(player, e);
                }
            }
        }
    }

    @Override
    protected void load(StatusShow show) {
        if (show instanceof BasisEvent) {
            BasisEvent<?> eventFunctionShow = (BasisEvent<?>) show;
            // An event show joins only when its event class equals the trigger's event exactly. A
            // subclass or superclass of that event does not match.
            if (trigger.getEvent().equals(eventFunctionShow.getEvent())) {
                add(show);
            }
        } else if (show instanceof BasisPlayer) {
            add(show);
        }
    }
}
