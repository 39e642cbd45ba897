package dl.ms.component.condition;

import dl.ms.MyStatus;
import dl.ms.component.condition.imp.CustomCondition;
import dl.ms.component.condition.imp.LevelCondition;
import dl.ms.component.condition.imp.PermissionCondition;
import dl.ms.config.cfg.MSLindConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class ConditionManager {

    private final Map<String, Class<?>> conditions;

    public ConditionManager(MyStatus plugin) {
        this.conditions = new HashMap<>();
        register(LevelCondition.class);
        register(PermissionCondition.class);
    }

    /**
     * Classes without MSCondition are ignored. The name and aliases are stored in lower case, and
     * a later class with the same key replaces the earlier one.
     */
    public void register(Class<?> triggerClass) {
        MSCondition trigger = triggerClass.getAnnotation(MSCondition.class);
        if (trigger == null) return;
        conditions.put(trigger.name().toLowerCase(), triggerClass);
        for (String alias : trigger.aliases()) {
            conditions.put(alias.toLowerCase(), triggerClass);
        }
    }

    /**
     * The name is the text before the first "{", so "level{...}" gives "level". It is not
     * lower-cased, so only lower-case names match.
     */
    public Condition getCondition(String conditonText) {
        MSLindConfig lindConfig = new MSLindConfig(conditonText);
        String name;
        if (conditonText.contains("{")) {
            name = conditonText.substring(0, conditonText.indexOf("{"));
        } else {
            name = conditonText;
        }
        Class<?> classes = conditions.get(name);
        if (classes != null) {
            try {
                // The constructor may be non-public, because setAccessible is called.
                Constructor<?> declaredConstructor = classes.getDeclaredConstructor(MSLindConfig.class);
                declaredConstructor.setAccessible(true);
                return (Condition) declaredConstructor.newInstance(lindConfig);
            } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // An unknown name or a failed construction falls back to CustomCondition over the whole
        // text.
        return new CustomCondition(lindConfig);
    }
}
