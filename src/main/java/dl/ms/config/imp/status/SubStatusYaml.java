/*
 * Reads every .yml file in a subfolder of the plugin data folder, named by the constructor
 * argument, and turns each top-level key of each file into a StatusShow through the subclass's
 * load(section), registering it with the trigger manager.
 */
package dl.ms.config.imp.status;

import dl.ms.MyStatus;
import dl.ms.config.IConfiguration;
import dl.ms.config.cfg.MSConfiguration;
import dl.ms.status.StatusShow;
import dl.ms.utils.logger.Log;

import java.io.File;
import java.util.Objects;

public abstract class SubStatusYaml implements IConfiguration {

    private final String name;
    private final File folder;

    public SubStatusYaml(String name) {
        this.name = name;
        this.folder = new File(MyStatus.getPlugin().getDataFolder(), name);
    }

    @Override
    public void load() {
        int index = 0;
        // The folder must exist here, because listFiles returns null for a missing folder and
        // requireNonNull then throws.
        for(File file : Objects.requireNonNull(folder.listFiles())) {
            if(!file.getName().endsWith(".yml")) continue;
            MSConfiguration configuration = MSConfiguration.loadConfiguration(file);
            for(String key : configuration.getConfigurationSection("").getKeys(false)) {
                MSConfiguration section = configuration.getSection(key);
                MyStatus.getPlugin().getTriggerManager().register(load(section));
                index++;
            }
        }
        // The count covers sections from all files together, not the number of files.
        Log.console("Loaded §a(§f",index,"§a)§7 ",this.name);
    }

    public abstract StatusShow load(MSConfiguration section);

    @Override
    public void save() {
        this.folder.mkdirs();
    }

    @Override
    public boolean isSave() {
        // True only while the folder is missing, which is the case that save handles by creating
        // it.
        return !folder.exists();
    }
}
