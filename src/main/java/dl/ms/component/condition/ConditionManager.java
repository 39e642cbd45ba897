/*
 * Turns condition text into a Condition object. The name before any "{" is looked up among the
 * annotated classes that were registered. Text with no match, or that fails to build, becomes a
 * CustomCondition.
 */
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

    /**
     * The map goes from a lower-case name or alias to a condition class. A later registration with
     * the same key replaces the earlier one.
     */
    private final Map<String, Class<?>> conditions;

    public ConditionManager(MyStatus plugin) {
        this.conditions = new HashMap<>();
        register(LevelCondition.class);
        register(PermissionCondition.class);
    }

    public void register(Class<?> conditionClass) {
        MSCondition annotation = conditionClass.getAnnotation(MSCondition.class);
        // A class without @MSCondition is skipped and gives no message.
        if (annotation == null) return;
        conditions.put(annotation.name().toLowerCase(), conditionClass);
        for (String alias : annotation.aliases()) {
            conditions.put(alias.toLowerCase(), conditionClass);
        }
    }

    public Condition getCondition(String conditionText) {
        // The whole text is parsed, braces included, and the same config goes to whichever class
        // is picked.
        MSLindConfig lindConfig = new MSLindConfig(conditionText);
        String name;
        if (conditionText.contains("{")) {
            // The name is the text before the first "{", so "foo{a:1}" is looked up as "foo". The
            // name is not lower-cased here, so a name with capitals finds no registered class.
            name = conditionText.substring(0, conditionText.indexOf("{"));
        } else {
            name = conditionText;
        }
        Class<?> conditionClass = conditions.get(name);
        if (conditionClass != null) {
            try {
                // Each registered class needs a constructor that takes MSLindConfig. setAccessible
                // also lets a private one be used.
                Constructor<?> declaredConstructor = conditionClass.getDeclaredConstructor(MSLindConfig.class);
                declaredConstructor.setAccessible(true);
                return (Condition) declaredConstructor.newInstance(lindConfig);
            } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
                // Any reflection failure is printed, and the code falls through to a
                // CustomCondition.
                e.printStackTrace();
            }
        }
        return new CustomCondition(lindConfig);
    }
}
