/*
 * With VexView at 2.4.9, compared part by part 4 is below the 5 of 2.5, so the hook is refused and
 * the plug-in disables itself.
 */
package dl.ms;

import static dl.ms.TestServer.await;

import lk.vexview.VexView;

import org.junit.jupiter.api.Test;

class OldVexViewTest {

    @Test
    void vexViewBelowTwoPointFiveDisablesThePlugin() throws Exception {
        VexView.getInstance().setVersion("2.4.9");
        TestServer.server().load();
        await("VexView hooked fail! Allow version 2.5+");
        await("MyStatus was disabled while enabling");
    }
}
