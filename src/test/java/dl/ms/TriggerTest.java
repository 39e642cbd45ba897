package dl.ms;

import static dl.ms.TestServer.assertQuiet;
import static dl.ms.TestServer.await;
import static dl.ms.TestServer.config;
import static dl.ms.TestServer.output;
import static dl.ms.TestServer.server;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TriggerTest {

    static StandInServer server;

    @BeforeAll
    static void start() throws Exception {
        // Each HUD has one trigger, so a printed id tells which trigger sent it; ticking and
        // client work x out from the client's window width.
        server = server("config.yml", config("AIR: true", "AIR: false", "Tick: 20", "Tick: 2"), "images/huds.yml", """
                joined: {triggers: [join], url: j.png}
                ticking: {triggers: [task], url: t.png, x: '{client_width}'}
                moded: {triggers: [gm], url: g.png}
                client: {triggers: [client], url: c.png, x: '{client_width}-{image_width}', width: 10}
                """);
        server.load();
    }

    @Test
    void joinSendsTheJoinHudsAndHidesVanillaParts() throws Exception {
        server.run("join Jo");
        await("Jo shows dl.ms.imagehud.joined");
        await("Jo hides AIR");
    }

    @Test
    void taskResendsWithValuesRecomputed() throws Exception {
        server.run("join Tk");
        // No window size has been reported yet, so the width placeholder gives 9999; after the 800
        // report the task resends with x=800.
        await("Tk shows dl.ms.imagehud.ticking x=9999");
        server.run("window Tk 800 600");
        await("Tk shows dl.ms.imagehud.ticking x=800");
    }

    @Test
    void creativeRemovesTheHudsAndStopsTheTaskUntilSurvival() throws Exception {
        server.run("join Gm");
        await("Gm shows dl.ms.imagehud.ticking");
        server.run("gamemode Gm creative");
        await("Gm removes dl.ms.imagehud.ticking");
        assertQuiet(server, "Gm shows");
        // Only lines after this index count below, so the shows sent at join cannot satisfy these
        // awaits.
        int from = output().size();
        server.run("gamemode Gm survival");
        await(from, "Gm shows dl.ms.imagehud.moded");
        await(from, "Gm shows dl.ms.imagehud.ticking");
    }

    @Test
    void clientWindowSizeSendsTheClientHuds() throws Exception {
        server.run("join Cl");
        server.run("window Cl 1000 600");
        // x is {client_width}-{image_width} = 1000 - 10 = 990.
        await("Cl shows dl.ms.imagehud.client x=990");
    }

    @Test
    void quitDropsThePlayersData() throws Exception {
        server.run("join Qu");
        await("Qu shows dl.ms.imagehud.ticking");
        // Fired while the player is still listed, so only the dropped data can stop the task.
        Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(StandInServer.player("Qu")));
        assertQuiet(server, "Qu shows");
    }
}
