/*
 * Target whose selection comes from another plugin. The constructor fires a TargetLindLoadEvent
 * and keeps whatever target a listener set on it.
 */
package dl.ms.component.target.imp;

import dl.ms.component.target.Target;
import dl.ms.config.cfg.MSLindConfig;
import dl.ms.event.TargetLindLoadEvent;

import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CustomTarget extends Target {

    private final Target target;

    public CustomTarget(MSLindConfig config) {
        super(config);
        TargetLindLoadEvent load = new TargetLindLoadEvent(config);
        Bukkit.getPluginManager().callEvent(load);
        this.target = load.getTarget();
    }

    @Override
    public List<Player> getTarget(Player player) {
        // If no listener supplied a target, the result is the acting player alone.
        return target != null
                ? target.getTarget(player)
                : Collections.singletonList(player);
    }
}
