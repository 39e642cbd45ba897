/*
 * Shows configured text and also acts as a Placeholder, so coordinate expressions can depend on
 * how far the rendered text runs past an expected length. getDynamicLength expands PlaceholderAPI
 * tokens in the colour-stripped text and counts the characters beyond the configured length. It
 * then puts that count into the configured expression and evaluates it. DynamicHandler calls
 * replace when this HUD's x or y is an expression.
 */
package dl.ms.status.sub;

import dl.ms.config.cfg.MSConfiguration;
import dl.ms.config.imp.Config;
import dl.ms.hook.imp.PlaceholderAPIHook;
import dl.ms.status.BasisPlayerHud;
import dl.ms.status.placeholder.Placeholder;
import dl.ms.utils.CalculatorUtils;
import dl.ms.utils.StringUtils;

import java.util.Collections;

import lk.vexview.hud.VexShow;
import lk.vexview.hud.VexTextShow;

import org.bukkit.entity.Player;

/**
 * 文字
 */
public class TextHud extends VexHud implements BasisPlayerHud, Placeholder {

    private final int defLength;
    private final double scale;
    private final String text;
    private final String delText;
    private final String expression;

    public TextHud(MSConfiguration config){
        super(config);
        this.text = config.getString("text");
        // Colour codes are stripped once here so they never count toward the measured length.
        this.delText = StringUtils.delAllColors(text);
        this.scale = config.getDouble("scale",1);
        this.defLength = config.getInt("length");
        this.expression = config.getString("expression","none");
    }

    @Override
    public String replace(Player player, String data) {
        return data.replaceAll("\\{"+Config.inst().getString("Placeholder.TextFontLength")+"\\}",String.valueOf(getDynamicLength(player)));
    }

    @Override
    public VexShow getHud(Player player) {
        return new VexTextShow(getDefId(),getX(player),getY(player),getZ(),Collections.singletonList(getText()),getTime(),scale);
    }

    public double getDynamicLength(Player player){
        String s = PlaceholderAPIHook.getInst().to(player,getDelText());
        int n = s.length() - getDefLength();
        // With length 8, a 5-character result gives 0 without evaluating anything, while 12
        // characters put 4 into the expression.
        if (n > 0) {
            String e = getExpression().replaceAll("\\{"+Config.inst().getString("Placeholder.TextFontNumber")+"\\}",String.valueOf(n));
            return CalculatorUtils.toDouble(e);
        } else {
            return 0;
        }
    }

    public int getDefLength() {
        return defLength;
    }

    public double getScale() {
        return scale;
    }

    public String getText() {
        return text;
    }

    public String getDelText() {
        return delText;
    }

    public String getExpression() {
        return expression;
    }

}
