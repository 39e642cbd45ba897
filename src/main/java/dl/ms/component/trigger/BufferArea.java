/*
 * Parks status shows that name a trigger not registered yet. It hands them to the trigger manager
 * once a trigger with that name or alias registers, so shows and triggers may load in either
 * order.
 */
package dl.ms.component.trigger;

import dl.ms.MyStatus;
import dl.ms.status.StatusShow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于字符串和对应事件无序加载的缓冲区
 */
class BufferArea {

    /**
     * Holds pending shows, keyed by lower-cased trigger name or alias, until a trigger with that
     * name or alias registers.
     */
    private static final Map<String, List<StatusShow>> map = new HashMap<>();

    protected static void add(String key, StatusShow show) {
        // Several shows can wait on one key, and they are kept in arrival order.
        map.computeIfAbsent(key, k -> new ArrayList<>()).add(show);
    }

    protected static void load(Class<?> cls, MSTrigger trigger) {
        load(cls, trigger.name());
        for (String alias : trigger.aliases()) {
            load(cls, alias);
        }
    }

    private static void load(Class<?> cls, String key) {
        String name = key.toLowerCase();
        List<StatusShow> list = map.get(name);
        if (list != null) {
            for (StatusShow show : list) {
                MyStatus.getPlugin().getTriggerManager().load(cls, show);
            }
            // The key is dropped after delivery, so each parked show is handed over only once.
            map.remove(name);
        }
    }
}
