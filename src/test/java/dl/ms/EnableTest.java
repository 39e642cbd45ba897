/*
 * Runs a full enable with VexView and PlaceholderAPI present and checks the hook messages, the
 * image count, the files and folders written into the data folder, that the plug-in stays enabled,
 * and that ms answers with its help.
 */
package dl.ms;

import static dl.ms.TestServer.await;
import static dl.ms.TestServer.server;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import lk.vexview.VexView;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.junit.jupiter.api.Test;

class EnableTest {

    @Test
    void enableHooksWritesTheDataFolderAndBindsTheCommand() throws Exception {
        // 2.10 is above the required 2.5 only when compared number by number.
        VexView.getInstance().setVersion("2.10");
        // Only the .yml file counts as an image file, so readme.txt leaves the count at one;
        // section a names only a trigger.
        StandInServer server = server("images/a.yml", "a:\n  triggers: [join]\n", "images/readme.txt", "b: 1\n");
        server.load();
        await("VexView hooked!");
        await("PlaceholderAPI hooked!");
        await("Loaded (1) images");
        File data = new File(TestServer.folder, "plugins/MyStatus");
        // Each default file and folder must exist after enable; its name is the assertion message.
        for (String name : new String[]{"config.yml", "message.yml", "expansions", "images", "statuses", "texts"}) {
            assertTrue(new File(data, name).exists(), name);
        }
        assertTrue(Bukkit.getPluginManager().isPluginEnabled("MyStatus"));
        server.run("ms");
        await("/ms reload");
    }
}
