/*
 * Base for target selectors. Each one keeps the parsed config it was built from, and getTarget
 * maps the acting player to the players an action applies to.
 */
package dl.ms.component.target;

import dl.ms.config.cfg.MSLindConfig;

import java.util.List;

import org.bukkit.entity.Player;

public abstract class Target {

    private final MSLindConfig config;

    public Target(MSLindConfig config) {
        this.config = config;
    }

    public abstract List<Player> getTarget(Player player);

    public MSLindConfig getConfig() {
        return this.config;
    }

}
