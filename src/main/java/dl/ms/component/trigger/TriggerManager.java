/*
 * Registry linking status shows to triggers. MSTrigger-annotated classes are built through their
 * no-argument constructor, and their lower-cased name and aliases map to the class. Each class
 * gets a CallHandler or an EventHandler, and event triggers also get a Bukkit listener. Each show
 * names triggers under its triggers config key and joins the matching handlers, or waits in
 * BufferArea until that trigger registers.
 */
package dl.ms.component.trigger;

import dl.ms.MyStatus;
import dl.ms.status.StatusShow;
import dl.ms.status.StatusUtils;
import dl.ms.utils.logger.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.EventExecutor;
import org.bukkit.plugin.java.JavaPlugin;

public final class TriggerManager {

    /**
     * Holds every show registered since the last init, for clearStatusShow. init replaces the list
     * rather than clearing it.
     */
    private List<StatusShow> showDataList = new ArrayList<>();
    /**
     * Maps a lower-cased trigger name or alias to its trigger class. A later registration under
     * the same name replaces the earlier mapping.
     */
    private final Map<String, Class<?>> triggers = new HashMap<>();
    private final Map<Class<?>, HandlerData> handlers = new HashMap<>();

    public TriggerManager(MyStatus plugin) {
    }

    public void clearStatusShow(Player player) {
        for (StatusShow statusShow : showDataList) {
            StatusUtils.removeBasisPlayer(statusShow, player);
        }
    }

    public void register(StatusShow statusShow) {
        // Trigger matching uses the plugin's own TriggerManager, while the show is recorded in
        // this instance's list.
        MyStatus.getPlugin().getTriggerManager().initStatus(statusShow);
        this.showDataList.add(statusShow);
    }

    /**
     * CallTrigger注册
     */
    public void register(Class<? extends CallTrigger> trigger) {
        MSTrigger ms = getAnnotation(trigger);
        if (ms == null) return;

        try {
            // The constructor may be private because access is forced. If it is missing or throws,
            // the stack trace is printed and nothing is registered.
            Constructor<? extends CallTrigger> declaredConstructor = trigger.getDeclaredConstructor();
            declaredConstructor.setAccessible(true);
            CallTrigger instance = declaredConstructor.newInstance();
            // A call trigger is mapped and given a handler even when isRegister returns false. For
            // call triggers the flag only feeds the logged Enable line.
            handlers.put(trigger, new CallHandler(instance));
            triggers.put(ms.name().toLowerCase(), trigger);
            for (String alias : ms.aliases()) {
                triggers.put(alias.toLowerCase(), trigger);
            }
            // This runs after the mappings and the handler exist, so parked shows have a handler
            // to land in.
            BufferArea.load(trigger, ms);
            enableInfo(trigger, ms, instance.isRegister());
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * EventTrigger注册
     * @param trigger trigger
     * @param plugin 注册事件监听所用的插件，随便一个插件都行
     */
    public <E extends Event> void register(Class<? extends EventTrigger<E>> trigger, JavaPlugin plugin) {
        MSTrigger ms = getAnnotation(trigger);
        if (ms == null) return;

        try {
            Constructor<? extends EventTrigger<E>> declaredConstructor = trigger.getDeclaredConstructor();
            declaredConstructor.setAccessible(true);
            EventTrigger<E> instance = declaredConstructor.newInstance();
            boolean register = instance.isRegister();

            // An event trigger with isRegister false gets no name mapping, handler or listener.
            // Shows naming it stay parked in BufferArea.
            if (register) {
                // Bukkit passes the EventHandler as the listener. The event passed in matches
                // getEvent, the class it was registered for, so it is passed on as E.
                @SuppressWarnings("unchecked")
                EventExecutor executor = (listener, event) -> {
                    EventHandler handler = (EventHandler) listener;
                    handler.apply((E) event, instance);
                };
                triggers.put(ms.name().toLowerCase(), trigger);
                for (String alias : ms.aliases()) {
                    triggers.put(alias.toLowerCase(), trigger);
                }
                EventHandler eventHandler = new EventHandler(instance);
                handlers.put(trigger, eventHandler);
                eventHandler.registerEvent(executor, plugin);
                // BufferArea delivers through the handlers map, so the handler is stored before
                // parked shows are flushed.
                BufferArea.load(trigger, ms);
            }
            enableInfo(trigger, ms, register);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }


    /**
     * 调用send类
     * @param player 玩家
     * @param trigger trigger
     */
    public void callSend(Player player, Class<? extends CallTrigger> trigger) {
        HandlerData data = handlers.get(trigger);
        // A class that is unknown, or whose handler is not a CallHandler, is ignored.
        if (!(data instanceof CallHandler)) return;

        CallHandler handler = (CallHandler) data;

        handler.send(player);
    }

    /**
     * 调用remove类
     * @param player 玩家
     * @param trigger trigger
     */
    public void callRemove(Player player, Class<? extends CallTrigger> trigger) {
        CallHandler handler = (CallHandler) handlers.get(trigger);
        if (handler == null) return;

        handler.remove(player);
    }

    private void initStatus(StatusShow statusShow) {
        // Trigger names match case-insensitively. A name not yet registered parks the show in
        // BufferArea until that trigger appears.
        for (String trigger : statusShow.getConfig().getStringList("triggers", new LinkedList<>())) {
            // Example: a config listing "Join" looks up "join". If that name is registered, the
            // show joins its handler; otherwise it waits under "join" in BufferArea.
            Class<?> aClass = triggers.get(trigger.toLowerCase());
            if (aClass == null) {
                BufferArea.add(trigger.toLowerCase(), statusShow);
            } else {
                HandlerData data = handlers.get(aClass);
                if (data == null) return;
                data.add(statusShow);
            }
        }
    }

    /**
     * Called by BufferArea when a pending trigger registers. Classes without a handler are
     * ignored.
     */
    protected void load(Class<?> trigger, StatusShow statusShow) {
        HandlerData data = handlers.get(trigger);
        if (data != null) {
            data.add(statusShow);
        }
    }

    /**
     * Forgets registered shows and empties every handler's list. Name mappings, handlers,
     * listeners and shows parked in BufferArea stay as they are, so shows must be registered again
     * afterwards.
     */
    public void init(MyStatus plugin) {
        this.showDataList = new ArrayList<>();
        handlers.values().forEach(HandlerData::init);
    }

    /**
     * When the class lacks MSTrigger, this logs to the debug console and returns null, so both
     * register methods stop without throwing.
     */
    private MSTrigger getAnnotation(Class<?> cls) {
        MSTrigger trigger = cls.getAnnotation(MSTrigger.class);
        if (trigger == null) {
            Log.Debug.console("§c", "Failed to register '",cls.getSimpleName(), ".class' because you must use the 'MSTrigger' annotation!");
            return null;
        }
        return trigger;
    }

    /**
     * Writes the annotation fields and the enable flag to the debug console, one line each.
     */
    private void enableInfo(Class<?> trigger, MSTrigger ms, boolean enable) {
        Log.Debug.console("§3", "Trigger §a(§6", trigger.getSimpleName(), ".class§a)§3 component:");
        Log.Debug.console(">> §a","Name: §f", ms.name().toUpperCase());
        Log.Debug.console(">> §a","Aliases: §f", Arrays.toString(ms.aliases()));
        Log.Debug.console(">> §a","Author: §f", ms.author());
        Log.Debug.console(">> §a","Version: §f", ms.version());
        Log.Debug.console(">> §a","Description: §f", ms.description());
        Log.Debug.console(">> §a","Enable: §f", enable);
    }
}
