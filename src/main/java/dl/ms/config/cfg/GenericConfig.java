/*
 * Read-only view of YAML settings addressed by path. Each getter comes in a form with an explicit
 * default and one without. getConfigurationSection exposes a nested section, getSection the whole
 * backing section, and getKey the name the view was built under.
 */
package dl.ms.config.cfg;

import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

/**
 * 配置文件接口
 *
 */
public interface GenericConfig {

    boolean getBoolean(String path);

    boolean getBoolean(String path, boolean def);

    String getString(String path);

    String getString(String path, String def);

    int getInt(String path);

    int getInt(String path, int def);

    double getDouble(String path);

    double getDouble(String path, double def);

    float getFloat(String path);

    float getFloat(String path, float def);

    List<String> getStringList(String path);

    List<String> getStringList(String path, List<String> def);

    ConfigurationSection getConfigurationSection(String path);

    ConfigurationSection getSection();

    String getKey();
}
