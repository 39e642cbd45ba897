package dl.ms.utils.jarloader;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Loads the classes of the jars in one folder. It stays open, so those classes can load what they
 * use later.
 */
public class ModuleClassLoader extends URLClassLoader {

    private ModuleClassLoader(URL[] urls, ClassLoader parent) {
        super(urls, parent);
    }

    /**
     * Gives every class of every jar in the folder, or null when the folder holds no jar.
     */
    public static List<Class<?>> getClasses(File folder, ClassLoader parent) {
        File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars == null || jars.length == 0) return null;
        List<URL> urls = new ArrayList<>();
        for (File jar : jars) {
            try {
                urls.add(jar.toURI().toURL());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        ModuleClassLoader loader = new ModuleClassLoader(urls.toArray(new URL[0]), parent);
        List<Class<?>> classes = new ArrayList<>();
        for (File jar : jars) {
            try (JarFile file = new JarFile(jar)) {
                Enumeration<JarEntry> entries = file.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    if (!name.endsWith(".class") || name.endsWith("module-info.class")) continue;
                    classes.add(loader.loadClass(name.substring(0, name.length() - 6).replace('/', '.')));
                }
            } catch (IOException | ClassNotFoundException | LinkageError e) {
                e.printStackTrace();
            }
        }
        return classes;
    }
}
