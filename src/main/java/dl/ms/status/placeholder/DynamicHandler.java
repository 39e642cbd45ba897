/*
 * Turns a configured coordinate expression into whole pixels for a HUD: image width and height
 * tokens are filled first, a HUD that is also a Placeholder may substitute its own tokens, then
 * PlayerUtils evaluates it.
 */
package dl.ms.status.placeholder;

import dl.ms.config.imp.Config;
import dl.ms.status.sub.VexHud;
import dl.ms.utils.PlayerUtils;
import dl.ms.utils.StringUtils;

import java.text.DecimalFormat;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.entity.Player;

/**
 * 动态处理器
 */
public abstract class DynamicHandler{

    private static final DecimalFormat ROUNDING = new DecimalFormat("0"); //取整

    public static int toInt(Object data){
        // The "0" pattern rounds half-even, so 2.5 gives 2 and 3.5 gives 4.
        return NumberUtils.toInt(ROUNDING.format(data));
    }

    public static int toData(VexHud hud,Player player,String s){
        s = defReplace(hud,s);
        if (hud instanceof Placeholder){
            String r = ((Placeholder) hud).replace(player, s);
            // A null or empty replacement keeps the string as it was.
            if (!StringUtils.isNull(r)) s = r;
        }
        return toInt(PlayerUtils.toData(player, s));
    }

    private static String defReplace(VexHud base,String data){
        return data.replaceAll("\\{"+Config.inst().getString("Placeholder.ImageWidth")+"\\}", String.valueOf(base.getW()))
                .replaceAll("\\{"+Config.inst().getString("Placeholder.ImageHeight")+"\\}",String.valueOf(base.getH()));
    }

}
