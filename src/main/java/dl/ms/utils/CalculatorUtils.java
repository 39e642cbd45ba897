package dl.ms.utils;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

/**
 * 计算工具
 */
public class CalculatorUtils {

    /**
     * Script engines are not safe to share, and HUDs are computed on pool threads, so each thread
     * keeps its own.
     */
    private static final ThreadLocal<ScriptEngine> ENGINE = ThreadLocal.withInitial(() ->
            new ScriptEngineManager(CalculatorUtils.class.getClassLoader()).getEngineByName("js"));

    private CalculatorUtils() {
    }

    /**
     * Evaluates arithmetic such as "1920/2-24"; text that does not evaluate to a number gives 0.
     */
    public static double toDouble(String expression) {
        try {
            Object value = ENGINE.get().eval(expression);
            return value instanceof Number ? ((Number) value).doubleValue() : 0;
        } catch (ScriptException e) {
            return 0;
        }
    }
}
