/*
 * Builds the server directly with only PlaceholderAPI, not through TestServer.server, then checks
 * the refusal message, the disable, and that no config.yml or Loaded line appears.
 */
package dl.ms;

import static dl.ms.TestServer.await;
import static dl.ms.TestServer.printed;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.Test;

/**
 * Without VexView the plug-in disables itself before it writes or loads anything.
 */
class RefusedEnableTest {

    @Test
    void missingVexViewDisablesThePlugin() throws Exception {
        // A fresh folder with nothing written in it, so any config.yml found afterwards would have
        // come from the plug-in.
        File folder = Files.createTempDirectory("server").toFile();
        new StandInServer(folder, "PlaceholderAPI").load();
        await("VexView not find!");
        await("MyStatus was disabled while enabling");
        assertFalse(new File(folder, "plugins/MyStatus/config.yml").exists());
        assertFalse(printed("Loaded"));
    }
}
