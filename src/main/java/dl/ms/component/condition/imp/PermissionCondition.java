/*
 * Passes a player who holds the permission node read from the config key permission or p, and
 * shows that node in its debug text.
 */
package dl.ms.component.condition.imp;

import dl.ms.component.condition.Condition;
import dl.ms.component.condition.MSCondition;
import dl.ms.config.cfg.MSLindConfig;

import org.bukkit.entity.Player;

@MSCondition(name = "permission")
public class PermissionCondition extends Condition {

    private final String permission;

    public PermissionCondition(MSLindConfig config) {
        super(config);
        this.permission = config.getString(new String[]{"permission", "p"}, null);
    }

    @Override
    public boolean check(Player player) {
        // The result comes entirely from the server's permission check for the stored node.
        return player.hasPermission(permission);
    }

    @Override
    public String debug(String unique) {
        return "§c状态显示§a(" + "§6" + unique + "§a)§c需要拥有权限: " + permission;
    }
}
