/*
 * Maps lower-cased target names and aliases to MSTarget-annotated classes and builds instances by
 * reflection from a config string. getTarget cuts off any brace-delimited part to find the key and
 * calls the class's MSLindConfig constructor. It falls back to CustomTarget when the key is
 * unknown or construction throws.
 */
package dl.ms.component.target;

import dl.ms.MyStatus;
import dl.ms.component.target.imp.CustomTarget;
import dl.ms.component.target.imp.SelfTarget;
import dl.ms.config.cfg.MSLindConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class TargetManager {

    private final Map<String, Class<?>> targets = new HashMap<>();

    public TargetManager(MyStatus plugin) {
        register(SelfTarget.class);
    }

    public void register(Class<?> target) {
        MSTarget annotation = target.getAnnotation(MSTarget.class);
        // Classes without the MSTarget annotation are skipped without any message.
        if (annotation == null) return;

        targets.put(annotation.name().toLowerCase(), target);
        for (String alias : annotation.aliases()) {
            targets.put(alias.toLowerCase(), target);
        }
    }

    public Target getTarget(String name) {
        MSLindConfig lindConfig = new MSLindConfig(name);
        String key;
        // For an input such as "self{...}" the lookup key is "self", while the whole string still
        // goes into the config.
        if (name.contains("{")) {
            key = name.substring(0, name.indexOf("{"));
        } else {
            key = name;
        }
        Class<?> targetClass = targets.get(key);
        if (targetClass != null) {
            try {
                // The constructor may be private because access is forced. If it is missing or
                // throws, the stack trace is printed and the CustomTarget fallback is returned.
                Constructor<?> declaredConstructor = targetClass.getDeclaredConstructor(MSLindConfig.class);
                declaredConstructor.setAccessible(true);
                return (Target) declaredConstructor.newInstance(lindConfig);
            } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return new CustomTarget(lindConfig);
    }
}
