/*
 * Builds each configuration object from its MSConfig annotation and splits them into two groups by
 * the annotation's scheduler flag. init first saves every entry whose isSave asks for it, then
 * loads the non-scheduler group; scheduler loads the other group. The constructor fills the map,
 * so it must run before either call.
 */
package dl.ms.config;

import dl.ms.MyStatus;
import dl.ms.config.cfg.LoaderSetting;
import dl.ms.config.cfg.MSConfig;
import dl.ms.config.imp.Config;
import dl.ms.config.imp.ExpansionYaml;
import dl.ms.config.imp.Message;
import dl.ms.config.imp.status.ImageYaml;
import dl.ms.config.imp.status.StatusYaml;
import dl.ms.config.imp.status.TextYaml;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class ConfigManager implements LoaderSetting {

    /**
     * Keyed by MSConfig.isScheduler. Each list keeps registration order, so Config loads before
     * Message, as both use the default false group.
     */
    private final Map<Boolean, LinkedList<IConfiguration>> map = new HashMap<>();

    public ConfigManager(MyStatus plugin) {
        register(Config.class);
        register(Message.class);
        register(ExpansionYaml.class);
        register(ImageYaml.class);
        register(StatusYaml.class);
        register(TextYaml.class);
    }

    private void register(Class<? extends IConfiguration> cs) {
        MSConfig config = cs.getAnnotation(MSConfig.class);
        if (config == null) return;
        try {
            // The single String constructor receives the annotation name, and setAccessible allows
            // the private constructors of Config and Message to be called. A class without the
            // annotation is skipped, and a reflection failure only prints the trace and leaves
            // that config out.
            Constructor<? extends IConfiguration> constructor = cs.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
            map.computeIfAbsent(config.isScheduler(), k -> new LinkedList<>()).add(constructor.newInstance(config.name()));
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException |
                 InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        // Saving runs before loading, so a missing file is written out first and the load that
        // follows can read it.
        for (LinkedList<IConfiguration> value : map.values())
            value.stream().filter(IConfiguration::isSave).forEach(IConfiguration::save);
        map.get(false).forEach(IConfiguration::load);
    }

    @Override
    public void scheduler() {
        map.get(true).forEach(IConfiguration::load);
    }
}
