/*
 * Writes the bundled config with its version lowered to 1.7 and checks that the plug-in names the
 * required 1.8, disables itself and loads no images.
 */
package dl.ms;

import static dl.ms.TestServer.await;
import static dl.ms.TestServer.config;
import static dl.ms.TestServer.printed;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class OldConfigTest {

    @Test
    void configVersionBelowOnePointEightDisablesThePlugin() throws Exception {
        TestServer.server("config.yml", config("Version: 1.8", "Version: 1.7")).load();
        await("Configuration file version must be 1.8");
        await("MyStatus was disabled while enabling");
        assertFalse(printed("Loaded (0) images"));
    }
}
