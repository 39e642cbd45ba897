package dl.ms.component.trigger;

import dl.ms.status.StatusShow;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * 自定义事件，手动调用接口类
 * 带注解标注 MSTrigger 类型才生效
 * 更多请看 {@link  MSTrigger}
 */
public interface CallTrigger {

    /**
     * 给玩家发送数据包
     * @param player 玩家
     * @param showList 显示内容
     */
    void send(Player player, List<StatusShow> showList);

    /**
     * 给玩家移除数据包
     * @param player 玩家
     * @param showList 显示内容
     */
    void remove(Player player, List<StatusShow> showList);

    /**
     * 是否异步显示
     * @return true 开启异步，false 关闭异步
     */
    boolean isScheduler();

    /**
     * 是否加载该trigger加载
     * @return true 加载
     */
    boolean isRegister();
}
