/*
 * Loads add-on classes from a folder inside the plugin data folder, named by the annotation. Each
 * class marked as a condition or a target is registered with the matching manager, and the count
 * of each kind is then logged. save only creates the folder, and isSave asks for that while the
 * folder is missing.
 */
package dl.ms.config.imp;

import dl.ms.MyStatus;
import dl.ms.component.condition.MSCondition;
import dl.ms.component.target.MSTarget;
import dl.ms.config.IConfiguration;
import dl.ms.config.cfg.MSConfig;
import dl.ms.utils.jarloader.ModuleClassLoader;
import dl.ms.utils.logger.Log;

import java.io.File;
import java.util.List;

@MSConfig(name = "expansions")
public class ExpansionYaml implements IConfiguration {

    private final File folder;

    public ExpansionYaml(String name) {
        this.folder = new File(MyStatus.getPlugin().getDataFolder(), name);
    }


    @Override
    public void load() {
        List<Class<?>> classes = ModuleClassLoader.getClasses(folder, getClass().getClassLoader());
        // A null result from the loader means nothing to load, so no counts are logged.
        if (classes == null) return;

        int tgNum = 0, cdNum = 0;

        for (Class<?> aClass : classes) {
            if (aClass.isAnnotationPresent(MSCondition.class)) {
                MyStatus.getPlugin().getConditionManager().register(aClass);
                cdNum++;
                // The continue makes a class bearing both annotations count once, as a condition
                // only.
                continue;
            }
            if (aClass.isAnnotationPresent(MSTarget.class)) {
                MyStatus.getPlugin().getTargetManager().register(aClass);
                tgNum++;
            }
        }

        Log.console("Loaded external expansion §a(§f", tgNum, "§a)§7 targets");
        Log.console("Loaded external expansion §a(§f", cdNum, "§a)§7 conditions");
    }

    @Override
    public void save() {
        folder.mkdirs();
    }

    @Override
    public boolean isSave() {
        return !folder.exists();
    }
}
