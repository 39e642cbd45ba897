/*
 * Parses a one-line option string of braced key=value pairs separated by semicolons into a map
 * with lowercased keys, then serves typed lookups with defaults. A lookup by several keys returns
 * the first one present, so callers can accept aliases.
 */
package dl.ms.config.cfg;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;

public class MSLindConfig {

    /**
     * Keys are lowercased when stored; values keep their case.
     */
    private final Map<String, String> map = new HashMap<>();

    public MSLindConfig(String key) {
        // key = {pos=above_left;time=100;color=00fd11}

        key = key.replaceAll(" ", "");
        // All spaces are removed first, inside values too: {pos = above left} becomes
        // pos=aboveleft. Text with no { or not ending in } leaves the map empty, so every getter
        // returns its default.
        if (!key.contains("{") || !key.endsWith("}")) return;
        // Keeps what lies between the first { and the last }; {} gives an empty body that adds no
        // entry.
        key = key.substring(key.indexOf("{") + 1, key.lastIndexOf("}"));

        // A single pair such as "{time=100}" maps time to "100"; text without "=" adds nothing.
        if (!key.contains(";")) {
            String[] split = key.split("=", -1);
            if (split.length > 1) map.put(split[0].toLowerCase(), split[1]);
            return;
        }

        String[] split = key.split(";");

        for (String text : split) {
            if (text.contains(">") || text.contains("<") || text.contains("==")) {

            } else if (text.contains("|")) {
            } else if (text.contains("&")) {
            }
            // Parts without "=" are skipped. Only the text after the first "=" up to any second
            // one is kept, so "a=b=c" stores "b" and "a=" stores "". A repeated key keeps its last
            // value.
            if (!text.contains("=")) continue;
            String[] values = text.split("=", -1);
            map.put(values[0].toLowerCase(), values[1]);
        }
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public boolean getBoolean(String key, boolean def) {
        return false;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String def) {
        // 键以小写存储
        return key == null ? def : map.getOrDefault(key.toLowerCase(), def);
    }

    public String getString(String... keys) {
        return getString(keys, null);
    }

    public String getString(String[] keys, String def) {
        return get(keys, def);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int def) {
        // The default passes through as text, and NumberUtils.toInt turns non-numeric text into 0.
        // With {time=100}, getInt("time", 5) gives 100, a missing key gives 5, and time=abc gives
        // 0.
        return NumberUtils.toInt(getString(key, String.valueOf(def)));
    }

    public int getInt(String... keys) {
        return getInt(keys, 0);
    }

    public int getInt(String[] keys, int def) {
        return NumberUtils.toInt(get(keys, String.valueOf(def)));
    }

    private String get(String[] keys, String def) {
        // Keys are tried in the given order. For {time=100}, get({"t","time"}, def) returns "100",
        // and def comes back only if neither key is present.
        for (String key : keys) {
            key = key.toLowerCase();
            if (map.containsKey(key)) return map.get(key);
        }
        return def;
    }
}
