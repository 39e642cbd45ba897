package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Stand-in for Bukkit's YAML file configuration, parsed with SnakeYAML.
 */
public class YamlConfiguration extends ConfigurationSection {

    public YamlConfiguration() {
        super(Map.of());
    }

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        try {
            configuration.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            // Bukkit logs this failure on the server logger at severe level, while this stub
            // prints the stack trace to standard error.
            e.printStackTrace();
        }
        return configuration;
    }

    public void load(File file) throws IOException, InvalidConfigurationException {
        Object root;
        try {
            root = new Yaml().load(Files.readString(file.toPath()));
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(file + " is not valid YAML", e);
        }
        if (root != null && !(root instanceof Map)) {
            throw new InvalidConfigurationException(file + " is not a YAML mapping", null);
        }
        setValues(root == null ? Map.of() : (Map<?, ?>) root);
    }
}
