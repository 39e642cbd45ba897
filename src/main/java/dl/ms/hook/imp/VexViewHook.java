/*
 * Required VexView hook. If the plugin is missing or its version fails the 2.5 minimum check,
 * HookHandler turns off its shared enable flag.
 */
package dl.ms.hook.imp;

import dl.ms.hook.api.HookVersion;
import dl.ms.hook.api.IHook;

import lk.vexview.VexView;

public class VexViewHook implements IHook {

    private VexViewHook() {

    }

    @Override
    public String getPluginName() {
        return "VexView";
    }

    @Override
    public boolean isDepend() {
        return true;
    }

    @HookVersion(min = "2.5")
    @Override
    public String getVersion() {
        return VexView.getInstance().getVersion();
    }
}
