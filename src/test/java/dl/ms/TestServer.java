package dl.ms;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.StandInServer;

/**
 * The stand-in server on a new folder, with the files a test writes into the plug-in's data
 * folder, and what it printed.
 */
final class TestServer {

    static File folder;

    private TestServer() {
    }

    /**
     * Files come in pairs of a path in the data folder and its text.
     */
    static StandInServer server(String... files) throws IOException {
        folder = Files.createTempDirectory("server").toFile();
        for (int i = 0; i < files.length; i += 2) {
            File file = new File(folder, "plugins/MyStatus/" + files[i]);
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), files[i + 1]);
        }
        return new StandInServer(folder, "VexView", "PlaceholderAPI");
    }

    /**
     * The bundled config.yml, with each pair of texts replaced.
     */
    static String config(String... replace) throws IOException {
        try (InputStream in = TestServer.class.getClassLoader().getResourceAsStream("config.yml")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (int i = 0; i < replace.length; i += 2) text = text.replace(replace[i], replace[i + 1]);
            return text;
        }
    }

    static List<String> output() {
        return StandInServer.output();
    }

    /**
     * Waits at most ten seconds for a line, printed from index from on, that contains the text.
     */
    static String await(int from, String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            List<String> out = output();
            for (String line : out.subList(Math.min(from, out.size()), out.size())) {
                if (line.contains(text)) return line;
            }
            Thread.sleep(50);
        }
        return fail("Not printed: " + text);
    }

    static String await(String text) throws InterruptedException {
        return await(0, text);
    }

    static boolean printed(String text) {
        return output().stream().anyMatch(line -> line.contains(text));
    }

    /**
     * Lets ten ticks settle what is under way, then checks that the next ten print no such line.
     */
    static void assertQuiet(StandInServer server, String text) throws InterruptedException {
        server.run("wait 10");
        int from = output().size();
        server.run("wait 10");
        assertTrue(output().subList(from, output().size()).stream().noneMatch(line -> line.contains(text)), text);
    }
}
