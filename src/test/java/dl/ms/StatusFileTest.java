/*
 * Loads one image, seven value bars and two text sections from the images, statuses and texts
 * folders, then checks the counts and the position and size each HUD is sent with. The bars copy
 * top through a YAML anchor and merge key, so each differs only in direction or value. Players
 * join with food 10 of the max 20, so a bar shows half its size.
 */
package dl.ms;

import static dl.ms.TestServer.await;
import static dl.ms.TestServer.server;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StatusFileTest {

    static StandInServer server;

    @BeforeAll
    static void start() throws Exception {
        // The logo also names the client trigger, so a window change sends it again with the new
        // width.
        server = server("images/logo.yml", """
                logo:
                  triggers: [join, client]
                  url: logo.png
                  x: '{client_width}/2-{image_width}/2'
                  y: 7
                  z: 2
                  width: 40
                  height: 10
                  time: 100
                """, "statuses/bars.yml", """
                top: &bar
                  triggers: [join]
                  url: bar.png
                  value: {this: '%ms_food%', max: 20}
                  x: 0
                  y: 0
                  width: 80
                  height: 8
                  direction: T
                bottom: {<<: *bar, direction: B}
                right: {<<: *bar, direction: R}
                left: {<<: *bar, direction: l}
                percent: {<<: *bar, value: {this: '75%'}, direction: R}
                over: {<<: *bar, value: {this: 30, max: 20}, direction: R}
                none: {triggers: [join], url: bar.png, value: {this: '%ms_food%', max: 20}, width: 80, height: 8}
                """, "texts/title.yml", """
                long:
                  triggers: [join]
                  text: '&aFood %ms_food%!!!'
                  length: 5
                  expression: '{text_number}*6'
                  x: '100-{text_length}'
                short: {triggers: [join], text: '&aHi', length: 5, expression: '{text_number}*6', x: '100-{text_length}'}
                """);
        server.load();
    }

    @Test
    void eachSectionBecomesAHudWithItsValues() throws Exception {
        // Seven statuses are top, bottom, right, left, percent, over and none.
        await("Loaded (1) images");
        await("Loaded (7) statuses");
        await("Loaded (2) texts");
        server.run("join Sf");
        // x is 10000/2 - 40/2 = 4980, so the client width is 10000 before any window size is
        // known.
        await("Sf shows dl.ms.imagehud.logo x=4980 y=7 z=2 time=100 url=logo.png w=40 h=10");
        int from = TestServer.output().size();
        server.run("window Sf 1000 600");
        // Once the window is 1000 wide, x is 1000/2 - 40/2 = 480.
        await(from, "Sf shows dl.ms.imagehud.logo x=480 y=7");
    }

    @Test
    void valueBarScalesByFoodLevelInItsDirection() throws Exception {
        server.run("join Half 0 10");
        // Food 10 of 20 halves the bar: top keeps its y and is 4 high, while bottom moves down by
        // the 4 it lost.
        await("Half shows dl.ms.valuestatushud.top x=0 y=0 z=0 time=0 url=bar.png w=80 h=4");
        await("Half shows dl.ms.valuestatushud.bottom x=0 y=4 z=0 time=0 url=bar.png w=80 h=4");
        await("Half shows dl.ms.valuestatushud.right x=0 y=0 z=0 time=0 url=bar.png w=40 h=8");
        // Left, written with a lower-case l, keeps its right edge by moving x to 40.
        await("Half shows dl.ms.valuestatushud.left x=40 y=0 z=0 time=0 url=bar.png w=40 h=8");
        // none sets no x, y or direction; y stays at -1 and x is -1 plus the 40 it lost, as left
        // moves.
        await("Half shows dl.ms.valuestatushud.none x=39 y=-1 z=0 time=0 url=bar.png w=40 h=8");
        // A percentage ignores the max; a value above the max is capped at the full size.
        await("Half shows dl.ms.valuestatushud.percent x=0 y=0 z=0 time=0 url=bar.png w=60 h=8");
        await("Half shows dl.ms.valuestatushud.over x=0 y=0 z=0 time=0 url=bar.png w=80 h=8");
    }

    @Test
    void textLengthBeyondItsLengthGoesThroughTheExpression() throws Exception {
        // Level 0 and food 10, so %ms_food% reads 10.
        server.run("join Tx 0 10");
        // "Food 10!!!" is 5 characters over the length: 5*6 = 30.
        await("Tx shows dl.ms.texthud.long x=70 y=-1 z=0 time=0 scale=1.0 text=[&aFood %ms_food%!!!]");
        // "Hi" is within the length 5, so text_length is 0 and x stays at 100.
        await("Tx shows dl.ms.texthud.short x=100 y=-1");
    }
}
