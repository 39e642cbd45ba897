/*
 * Keeps a static list of integration hooks, filled when the handler is constructed. On init it
 * enables each hook whose plugin is running and, if that hook's getVersion method carries
 * HookVersion, whose version is in the declared range. A hook that is missing or out of range is
 * only logged. If that hook is marked as a dependency, the shared static enable flag is also
 * turned off, and isEnable reports that flag to the rest of the plugin.
 */
package dl.ms.hook;

import dl.ms.MyStatus;
import dl.ms.config.cfg.LoaderSetting;
import dl.ms.hook.api.HookVersion;
import dl.ms.hook.api.IHook;
import dl.ms.hook.imp.PlaceholderAPIHook;
import dl.ms.hook.imp.VexViewHook;
import dl.ms.hook.util.VersionUtil;
import dl.ms.utils.logger.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

import org.bukkit.Bukkit;

public class HookHandler implements LoaderSetting {

    private static boolean enable = true;
    private static final List<IHook> HOOKS = new LinkedList<>();

    public HookHandler(MyStatus plugin) {
        register(VexViewHook.class);
        register(PlaceholderAPIHook.class);
    }

    public static boolean isEnable() {
        return enable;
    }

    private static void register(Class<? extends IHook> cls) {
        try {
            // Hook constructors are private, so the no-argument constructor is fetched
            // reflectively and made accessible. If any reflective step fails, the error is printed
            // and that hook is skipped.
            Constructor<? extends IHook> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            IHook iHook = c.newInstance();
            if(!HOOKS.contains(iHook)) {
                HOOKS.add(iHook);
            }
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        for(IHook hook : HOOKS) {
            boolean enabled = Bukkit.getPluginManager().isPluginEnabled(hook.getPluginName());
            if(enabled) {
                initHook(hook);
                continue;
            }
            // A missing required plugin turns the flag off, but the loop still goes on, so the
            // remaining hooks are checked and logged.
            if(hook.isDepend()) {
                disable();
            }
            Log.console("§f",hook.getPluginName()," not find!");
        }
    }

    /**
     * Only ever lowers the flag, and nothing in this code sets it back to true.
     */
    private void disable() {
        if(enable) {
            enable = false;
        }
    }

    private void initHook(IHook hook) {
        Class<? extends IHook> hookClass = hook.getClass();
        try {
            // getMethod returns the concrete class's public getVersion, so the annotation has to
            // sit on the overriding method, as it does in VexViewHook. Without the annotation the
            // hook runs unchecked and getVersion is never called.
            Method method = hookClass.getMethod("getVersion");
            HookVersion version = method.getAnnotation(HookVersion.class);
            if(version != null) {
                if(!VersionUtil.isVersion(hook.getVersion(), version.min(), version.max())) {
                    if(hook.isDepend()) {
                        disable();
                    }
                    String allowVersion = version.min();
                    // Builds the range shown in the log. When isMax accepts the pair it shows min
                    // then "-" then max, otherwise min plus "+", so min "2.5" on the second branch
                    // gives "2.5+".
                    if(VersionUtil.isMax(version.min(),version.max())) {
                        allowVersion += "-"+version.max();
                    } else {
                        allowVersion += "+";
                    }
                    Log.console("§f",hook.getPluginName(),"§c"," hooked fail! Allow version ",allowVersion);
                } else {
                    run(hook);
                }
            } else {
                run(hook);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    private void run(IHook hook) {
        // onEnable comes before setEnable(true), so a hook finishes its own setup before it
        // reports itself enabled.
        hook.onEnable();
        hook.setEnable(true);
        Log.console("§f",hook.getPluginName(),"§a"," hooked!");
    }
}
