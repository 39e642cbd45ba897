package dl.ms.component.trigger;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * 自定义事件接口类
 * 带注解标注 MSTrigger 类型才生效
 * 更多请看 {@link  MSTrigger}
 */
public interface EventTrigger<E extends Event> {

    /**
     * 返回状态所需要的事件
     * @return Class<E extends Event>
     */
    Class<E> getEvent();

    /**
     * 返回状态移除事件
     * @param e 需要匹配的事件
     * @return true 移除
     */
    boolean isRemove(E e);

    /**
     * 返回事件所需要的Player
     * @param e 需要匹配的事件
     * @return Player
     */
    Player getPlayer(E e);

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
