/*
 * Passes a player whose experience level is at least the configured amount, which is read from any
 * of the keys level, amount, a or i.
 */
package dl.ms.component.condition.imp;

import dl.ms.component.condition.Condition;
import dl.ms.component.condition.MSCondition;
import dl.ms.config.cfg.MSLindConfig;

import org.bukkit.entity.Player;

@MSCondition(name = "level")
public class LevelCondition extends Condition {

    private final int level;

    public LevelCondition(MSLindConfig config) {
        super(config);
        level = config.getInt("level", "amount", "a", "i");
    }

    @Override
    public boolean check(Player player) {
        // The comparison is inclusive: with level 10, a level-10 player passes and a level-9
        // player fails.
        return player.getLevel() >= level;
    }

    @Override
    public String debug(String unique) {
        return "§c状态显示§a("+ "§6" + unique + "§a)§c需要等级 §f" + level + " §c级!";
    }
}
