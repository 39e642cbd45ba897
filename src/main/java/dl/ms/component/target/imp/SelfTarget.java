/*
 * Target registered under the name self. It always returns a one-element immutable list holding
 * only the acting player, whatever its config says.
 */
package dl.ms.component.target.imp;

import dl.ms.component.target.MSTarget;
import dl.ms.component.target.Target;
import dl.ms.config.cfg.MSLindConfig;

import java.util.Collections;
import java.util.List;

import org.bukkit.entity.Player;

@MSTarget(name = "self")
public class SelfTarget extends Target {


    public SelfTarget(MSLindConfig config) {
        super(config);
    }

    @Override
    public List<Player> getTarget(Player player) {
        return Collections.singletonList(player);
    }
}
