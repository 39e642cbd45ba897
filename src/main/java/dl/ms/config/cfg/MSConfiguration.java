/*
 * Wraps a Bukkit configuration section behind GenericConfig: either a whole YAML file opened with
 * loadConfiguration, or a nested section derived with getSection(path). Each wrapper remembers a
 * key, which is the file's base name or the section path. Every getter reads from that section,
 * and the one-argument forms pass fixed defaults to the two-argument ones.
 */
package dl.ms.config.cfg;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * 配置文件实例类
 *
 */
public class MSConfiguration implements GenericConfig {

    private final String key;
    private final ConfigurationSection yaml;

    private MSConfiguration(File file) {
        // Strips the extension, so status.yml gives status. The name must contain .yml, since a
        // lastIndexOf result of -1 makes substring throw.
        this.key = file.getName().substring(0, file.getName().lastIndexOf(".yml"));
        this.yaml = YamlConfiguration.loadConfiguration(file);
    }

    private MSConfiguration(MSConfiguration configuration, String key) {
        this.key = key;
        // Bukkit returns null when no section exists at key, so the child wrapper then has no
        // backing section.
        this.yaml = configuration.getConfigurationSection(key);
    }

    public static MSConfiguration loadConfiguration(File file) {
        return new MSConfiguration(file);
    }

    /**
     * The one-argument getters supply these defaults: false, null, 0 and 0.0.
     */
    @Override
    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    @Override
    public boolean getBoolean(String path, boolean def) {
        return yaml.getBoolean(path, def);
    }

    @Override
    public String getString(String path) {
        return getString(path, null);
    }

    @Override
    public String getString(String path, String def) {
        return yaml.getString(path, def);
    }

    @Override
    public int getInt(String path) {
        return getInt(path, 0);
    }

    @Override
    public int getInt(String path, int def) {
        return yaml.getInt(path, def);
    }

    @Override
    public double getDouble(String path) {
        return getDouble(path, 0.0D);
    }

    @Override
    public double getDouble(String path, double def) {
        return yaml.getDouble(path, def);
    }

    @Override
    public float getFloat(String path) {
        return 0.0f;
    }

    @Override
    public float getFloat(String path, float def) {
        return 0.0f;
    }

    @Override
    public List<String> getStringList(String path) {
        return getStringList(path, null);
    }

    @Override
    public List<String> getStringList(String path, List<String> def) {
        // The given default is returned only when the section yields null for the list.
        List<String> list = yaml.getStringList(path);
        return list == null ? def : list;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        return yaml.getConfigurationSection(path);
    }

    @Override
    public ConfigurationSection getSection() {
        return yaml;
    }

    public MSConfiguration getSection(String path) {
        // The new wrapper's key is the path itself, not the file name.
        return new MSConfiguration(this, path);
    }

    @Override
    public String getKey() {
        return key;
    }
}
