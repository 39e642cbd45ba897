/*
 * Redirects System.out while MyStatus.main runs and compares everything it printed with the
 * expected text, carriage returns removed so the check holds on either line separator.
 */
package dl.ms;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void mainPrintsEachUThenTheResult() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Auto-flush and UTF-8 keep the Chinese label intact when the bytes are decoded below.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            MyStatus.main(new String[0]);
        } finally {
            System.setOut(console);
        }
        assertEquals("u\nu\nu\n计算结果:true\n", out.toString(StandardCharsets.UTF_8).replace("\r", ""));
    }
}
