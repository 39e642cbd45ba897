/*
 * Holds the shows attached to one manually called trigger. For a given player it forwards send and
 * remove requests to that trigger, passing the current show list.
 */
package dl.ms.component.trigger;

import dl.ms.status.BasisPlayer;
import dl.ms.status.StatusShow;

import java.util.concurrent.CompletableFuture;

import org.bukkit.entity.Player;

final class CallHandler extends HandlerData {

    private final CallTrigger callTrigger;

    protected CallHandler(CallTrigger callTrigger) {
        this.callTrigger = callTrigger;
    }

    public void send(Player player) {
        // When the trigger asks for scheduling, the call runs on an asynchronous pool thread. The
        // caller does not wait for it, and exceptions are not rethrown to the caller.
        if (callTrigger.isScheduler()) {
            CompletableFuture.runAsync(() -> {
                callTrigger.send(player, getShowList());
            });
        } else {
            callTrigger.send(player, getShowList());
        }
    }
    public void remove(Player player) {
        if (callTrigger.isScheduler()) {
            CompletableFuture.runAsync(() -> {
                callTrigger.remove(player, getShowList());
            });
        } else {
            callTrigger.remove(player, getShowList());
        }
    }

    @Override
    protected void load(StatusShow show) {
        // Only BasisPlayer shows are accepted through load, and other kinds are dropped.
        // TriggerManager adds shows through add directly, which skips this filter.
        if (show instanceof BasisPlayer) {
            add(show);
        }
    }
}
