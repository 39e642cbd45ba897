/*
 * YAML config bound to name.yml in the plugin data folder. isSave reports a missing file, save
 * copies the bundled resource of that name over it, and load reads the file into this object.
 */
package dl.ms.config.imp;

import dl.ms.MyStatus;
import dl.ms.config.IConfiguration;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class SubYaml extends YamlConfiguration implements IConfiguration {
    private final String config;
    private final File file;

    public SubYaml(String config) {
        this.config = config + ".yml";
        this.file = new File(MyStatus.getPlugin().getDataFolder(), this.config);
    }

    @Override
    public void load() {
        try {
            this.load(this.file);
        } catch (IOException | InvalidConfigurationException e) {
            // A read or parse failure only prints the trace.
            e.printStackTrace();
        }
    }

    @Override
    public void save() {
        // The true flag overwrites an existing file with the bundled copy.
        MyStatus.getPlugin().saveResource(config, true);
    }

    @Override
    public boolean isSave() {
        return !file.exists();
    }

    public String getConfig() {
        return config;
    }

    public File getFile() {
        return file;
    }
}
