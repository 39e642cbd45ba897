/*
 * Condition whose check comes from another plugin. The constructor fires a ConditionLindLoadEvent
 * and keeps whatever condition a listener set on it, then uses that condition for both check and
 * debug.
 */
package dl.ms.component.condition.imp;

import dl.ms.component.condition.Condition;
import dl.ms.config.cfg.MSLindConfig;
import dl.ms.event.ConditionLindLoadEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CustomCondition extends Condition {

    private final Condition condition;

    public CustomCondition(MSLindConfig config) {
        super(config);
        ConditionLindLoadEvent load = new ConditionLindLoadEvent(config);
        Bukkit.getPluginManager().callEvent(load);
        this.condition = load.getCondition();
    }
    @Override
    public boolean check(Player player) {
        // If no listener supplied a condition, every player passes.
        return condition == null || condition.check(player);
    }

    @Override
    public String debug(String unique) {
        return this.condition != null ?
                this.condition.debug(unique) :
                "none";
    }
}
