package dl.ms.status.placeholder;

import org.bukkit.entity.Player;

/**
 * 占位符
 */
public interface Placeholder {

    /**
     * 替换字符串
     * @param player 拥有者
     * @param data  数据
     * @return 替换结果,为null代表不处理.
     */
    String replace(Player player,String data);

}
