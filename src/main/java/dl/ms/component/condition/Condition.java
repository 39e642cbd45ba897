/*
 * Base for a condition built from one line of config text. Subclasses decide whether a player
 * passes it.
 */
package dl.ms.component.condition;

import dl.ms.config.cfg.MSLindConfig;

import org.bukkit.entity.Player;

public abstract class Condition {

    private final MSLindConfig config;

    public Condition(MSLindConfig config) {
        // Holds the parsed config that ConditionManager passes in when it creates the condition
        // through reflection.
        this.config = config;
    }


    public abstract boolean check(Player player);

    public abstract String debug(String unique);

    public MSLindConfig getConfig() {
        return config;
    }
}
