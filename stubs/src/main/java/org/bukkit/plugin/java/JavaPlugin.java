package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for Bukkit's plug-in base class; StandInServer gives it its name and data folder.
 */
public abstract class JavaPlugin {
    private String name;
    private File dataFolder;

    public void init(String name, File dataFolder) {
        this.name = name;
        this.dataFolder = dataFolder;
    }

    public String getName() {
        return name;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * Copies the bundled resource of that name into the data folder.
     */
    public void saveResource(String resource, boolean replace) {
        File out = new File(dataFolder, resource);
        if (out.exists() && !replace) return;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalArgumentException("The resource '" + resource + "' is not bundled");
            out.getParentFile().mkdirs();
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
