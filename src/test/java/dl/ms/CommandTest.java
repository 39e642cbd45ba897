/*
 * Exercises the mystatus command and its ms alias on one server shared by every test here: help
 * and refusal replies for the console and players, tab completion, and a reload that rereads the
 * data folder, fires ReloadEvent and resends HUDs. Setup joins Np with no permissions and Op with
 * mr.reload and mr.con, so tests compare a permitted and an unpermitted sender. Lines are matched
 * by text, and an output index taken before a command limits a wait to lines printed after it.
 */
package dl.ms;

import static dl.ms.TestServer.await;
import static dl.ms.TestServer.config;
import static dl.ms.TestServer.output;
import static dl.ms.TestServer.printed;
import static dl.ms.TestServer.server;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dl.ms.command.BaseCommand;
import dl.ms.command.CommandHandler;
import dl.ms.command.SenderType;
import dl.ms.event.ReloadEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventPriority;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandTest {

    static StandInServer server;

    @BeforeAll
    static void start() throws Exception {
        // One image section, joined, is shown on join, so each player gets dl.ms.imagehud.joined
        // once the server loads.
        server = server("images/a.yml", "joined: {triggers: [join], url: j.png}\n");
        server.load();
        server.run("join Np");
        // After the name come level 0, food 20 and then the permissions Op holds.
        server.run("join Op 0 20 mr.reload mr.con");
    }

    /**
     * A command only one kind of sender may run, as other plug-ins' sub-commands may be.
     */
    static BaseCommand only(SenderType type, String key) {
        // Replies "<key> ran" when allowed to run, so a refusal shows as the refusal text printed
        // in place of that reply.
        return new BaseCommand() {
            public boolean onCommand(CommandSender sender, String[] args) {
                sender.sendMessage(key + " ran");
                return true;
            }

            public String getHelpMessage() {
                return key + " help";
            }

            public SenderType getSenderType() {
                return type;
            }

            public String getKey() {
                return key;
            }
        };
    }

    @Test
    void helpListsWhatTheSenderMayRunAndRefusalsAnswer() throws Exception {
        // A player-only and a console-only command give the handler one sender of each kind to
        // refuse.
        CommandHandler.register(only(SenderType.PLAYER, "me"));
        CommandHandler.register(only(SenderType.CONSOLE, "con"));
        // Run as the console, which sees the reload entry in the help.
        server.run("ms");
        await("/ms reload - Reload the config");
        int from = output().size();
        server.run("as Np mystatus");
        // Np's help starts with the padded title line, and since Np holds no permission no
        // /mystatus entry follows it.
        assertTrue(await(from, "[Np]").endsWith(" MyStatus                "));
        assertFalse(printed("[Np] /mystatus"));
        server.run("mystatus foo");
        await("Unknown sub-command foo.");
        server.run("as Np mystatus reload");
        await("[Np] You need the permission mr.reload.");
        // The console is refused the player-only command.
        server.run("mystatus me");
        await("Only a player can run this command.");
        // Op holds mr.con, yet is refused because the command takes only the console.
        server.run("as Op mystatus con");
        await("[Op] Only the console can run this command.");
    }

    @Test
    void tabCompletesThePermittedSubCommands() throws Exception {
        // The console completes reload from "re"; Np, holding no permission, gets an empty list
        // even for an empty prefix.
        server.run("tab console mystatus re");
        await("Completions: [reload]");
        server.run("tab Np mystatus ");
        await("Completions: []");
    }

    @Test
    void reloadReadsTheFilesAgainAndResendsTheHuds() throws Exception {
        // Waits for the show from setup so the removal checked below is of a HUD that was really
        // sent.
        await("Np shows dl.ms.imagehud.joined");
        File data = new File(TestServer.folder, "plugins/MyStatus");
        // A second image file, whose show fires on the reload trigger, and config.yml with AIR
        // switched off are written only now, so the lines below can come from the reload alone.
        Files.writeString(new File(data, "images/b.yml").toPath(), "fresh: {triggers: [reload], url: f.png}\n");
        Files.writeString(new File(data, "config.yml").toPath(), config("AIR: true", "AIR: false"));
        CompletableFuture<CommandSender> reloaded = new CompletableFuture<>();
        // Completing a future from the event lets the test check afterwards which sender the
        // reload reported.
        Bukkit.getPluginManager().registerEvent(ReloadEvent.class, null, EventPriority.NORMAL,
                (listener, event) -> reloaded.complete(((ReloadEvent) event).getSender()), null);
        int from = output().size();
        server.run("as Op mystatus reload");
        await(from, "[Op] MyStatus reloaded.");
        // getNow(null) gives null unless the event has already fired, so the event must come
        // before the reply and carry Op's player object.
        assertSame(StandInServer.player("Op"), reloaded.getNow(null));
        // The reload removes the old HUD, counts both image files, hides AIR as the new config
        // asks and sends the show whose trigger is reload.
        await(from, "Np removes dl.ms.imagehud.joined");
        await(from, "Loaded (2) images");
        await(from, "Np hides AIR");
        await(from, "Np shows dl.ms.imagehud.fresh");
        // The reply comes once the reload is done, and a failed reload is not reported as done.
        List<String> reload = output().subList(from, output().size());
        assertTrue(reload.indexOf("[MyStatus] Loaded (2) images") < reload.indexOf("[Op] MyStatus reloaded."));
        // A section whose value is a number rather than a map makes the next reload throw
        // NullPointerException out of the command.
        Files.writeString(new File(data, "images/c.yml").toPath(), "broken: 3\n");
        int failed = output().size();
        assertThrows(NullPointerException.class, () -> server.run("as Op mystatus reload"));
        assertFalse(output().subList(failed, output().size()).contains("[Op] MyStatus reloaded."));
    }
}
