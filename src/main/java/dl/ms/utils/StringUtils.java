/*
 * Static string helpers for turning a current and maximum value into a ratio, stripping colour
 * codes, and testing for null or empty.
 */
package dl.ms.utils;

import dl.ms.hook.imp.PlaceholderAPIHook;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.entity.Player;

/**
 * 字符串工具
 */
public class StringUtils {

    private StringUtils(){}

    public static double toScale(Player player,String thisValue,String maxValue){
        PlaceholderAPIHook hook = PlaceholderAPIHook.getInst();
        // Text that already parses as a number skips PlaceholderAPI; anything else is expanded for
        // the player.
        String str = NumberUtils.isNumber(thisValue) ? thisValue : hook.to(player, thisValue);
        double scale;
        // A percentage such as 75% gives 0.75 and ignores the maximum; otherwise 30 over 120 gives
        // 0.25, and unparsable text counts as 0.
        if (str.endsWith("%")) {
            scale = NumberUtils.toDouble(str.substring(0, str.lastIndexOf("%"))) * 0.01;
        } else {
            String max = NumberUtils.isNumber(maxValue) ? maxValue : hook.to(player, maxValue);
            double tv = NumberUtils.toDouble(str);
            double mv = NumberUtils.toDouble(max);
            scale = tv / mv;
        }
        return scale;
    }


    private static final List<String> colors = Arrays.asList("§a", "§b", "§c", "§d","§e","§f","§l","§m","§r", "§n", "§0","§1", "§2", "§3","§4","§5","§6","§7","§8","§9");

    /**
     * 删除所有颜色
     * @param str  字符
     */
    public static String delAllColors(String str){
        // & is first turned into §, so both forms are removed; codes not in the list, such as §k
        // or §o, remain.
        String s = str.replaceAll("&","§");
        for (String color : colors){
            s = s.replaceAll(color,"");
        }
        return s;
    }

    /**
     * 判断字符串是否为空
     *
     * @param s 字符串
     * @return 是否为空
     */
    public static boolean isNull(String s) {
        return s == null || s.equalsIgnoreCase("");
    }

}
