package dl.ms.hook.util;

import org.apache.commons.lang.math.NumberUtils;

public class VersionUtil {

    private VersionUtil() {
    }

    /**
     * Dotted versions are compared number by number, so 2.10 is above 2.5 and 2.5 equals 2.5.0.
     */
    public static boolean isVersion(String version, String min, String max) {
        if (version == null) return false;
        return compare(version, min) >= 0 && (!isMax(min, max) || compare(version, max) <= 0);
    }

    /**
     * "none" leaves the versions above min unbounded.
     */
    public static boolean isMax(String min, String max) {
        return !"none".equalsIgnoreCase(max);
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    /**
     * Only the leading digits of a part count, so "1-SNAPSHOT" is 1.
     */
    private static int part(String[] parts, int i) {
        return i < parts.length ? NumberUtils.toInt(parts[i].replaceAll("\\D.*", "")) : 0;
    }
}
