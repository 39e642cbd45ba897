/*
 * Base for a configured status display. The constructor resolves an optional "target" string and a
 * "conditions" string list from its section through the plugin's managers, and checks requires
 * every condition to pass for a given player.
 */
package dl.ms.status;

import dl.ms.MyStatus;
import dl.ms.component.condition.Condition;
import dl.ms.component.target.Target;
import dl.ms.config.cfg.MSConfiguration;
import dl.ms.utils.logger.Log;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public abstract class StatusShow {

    private final MSConfiguration config;
    private final Target target;
    private final List<Condition> conditions = new ArrayList<>();

    public StatusShow(MSConfiguration config) {
        this.config = config;
        if(config.getSection().isString("target")) {
            target = MyStatus.getPlugin().getTargetManager().getTarget(config.getString("target"));
        }else {
            target = null;
        }
        // A conditions value that is not a list is ignored, which leaves the list empty, so checks
        // passes for every player.
        if(config.getSection().isList("conditions")) {
            for(String s : config.getStringList("conditions")) {
                conditions.add(MyStatus.getPlugin().getConditionManager().getCondition(s));
            }
        }
    }

    public Target getTarget() {
        return target;
    }

    public final boolean checks(Player player) {
        if(conditions.isEmpty()) return true;
        for(Condition condition : conditions) {
            // Stops at the first failing condition and logs its debug text with this section's
            // key, so later conditions are not evaluated.
            if(!condition.check(player)) {
                Log.Debug.debug(player, condition.debug(getConfig().getKey()));
                return false;
            }
        }
        return true;
    }

    public MSConfiguration getConfig() {
        return config;
    }
}
