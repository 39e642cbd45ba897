/*
 * Registers with PlaceholderAPI as the "ms" expansion, answering requests for its own placeholders
 * in onPlaceholderRequest and filling PlaceholderAPI placeholders into text for a player in to.
 * The last constructed instance is kept statically for getInst. isDepend is false, so a missing
 * PlaceholderAPI does not turn off HookHandler's flag. The to method returns an empty string until
 * HookHandler has called setEnable(true).
 */
package dl.ms.hook.imp;

import dl.ms.hook.api.IHook;
import dl.ms.utils.StringUtils;

import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public final class PlaceholderAPIHook extends PlaceholderExpansion implements IHook {

    /**
     * Set by the private constructor, which HookHandler invokes reflectively, and null before
     * that.
     */
    private static PlaceholderAPIHook inst;

    private boolean enable = false;

    private PlaceholderAPIHook() {
        inst = this;
    }

    @Override
    public String getIdentifier() {
        return "ms";
    }

    @Override
    public String getAuthor() {
        return "ExampleDev";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String onPlaceholderRequest(Player p, String params) {
        // Only "food" is recognised, in any letter case, and any other parameter yields the error
        // text. Without a player, food has no value and the placeholder stays as written.
        if("food".equals(params.toLowerCase())) {
            return p == null ? null : String.valueOf(p.getFoodLevel());
        }
        return "error: none params!";
    }

    public static PlaceholderAPIHook getInst() {
        return inst;
    }

    @Override
    public String getPluginName() {
        return "PlaceholderAPI";
    }

    @Override
    public boolean isDepend() {
        return false;
    }

    @Override
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void onEnable() {
        // Registers this object as a PlaceholderAPI expansion, which is why it must run only once
        // PlaceholderAPI is enabled.
        this.register();
    }

    public String to(Player player, String text) {
        return enable && !StringUtils.isNull(text) ? PlaceholderAPI.setPlaceholders(player,text) : "";
    }
}
