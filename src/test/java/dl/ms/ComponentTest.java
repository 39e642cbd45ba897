/*
 * Checks what a status show is built from: conditions read from the show file, conditions and
 * targets answered by other plug-ins through load events or by a jar in the expansions folder, and
 * triggers registered before or after the shows naming them. Setup writes the show file and the
 * jar and adds both listeners before load, so every name is answered while the files load; Probe
 * alone registers afterwards. With Debug on, a show stopped by a condition prints a DEBUG line the
 * tests wait for, and Probe records the shows it is sent in probed.
 */
package dl.ms;

import static dl.ms.TestServer.await;
import static dl.ms.TestServer.config;
import static dl.ms.TestServer.output;
import static dl.ms.TestServer.printed;
import static dl.ms.TestServer.server;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import dl.ms.component.condition.Condition;
import dl.ms.component.target.Target;
import dl.ms.component.target.imp.SelfTarget;
import dl.ms.component.trigger.CallTrigger;
import dl.ms.component.trigger.EventTrigger;
import dl.ms.component.trigger.MSTrigger;
import dl.ms.component.trigger.TriggerManager;
import dl.ms.event.ConditionLindLoadEvent;
import dl.ms.event.TargetLindLoadEvent;
import dl.ms.status.StatusShow;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ComponentTest {

    static StandInServer server;
    /**
     * Filled by Probe.send with each show it is handed, keyed by section name; a later call
     * overwrites an entry with the same key.
     */
    static final Map<String, StatusShow> probed = new ConcurrentHashMap<>();

    @BeforeAll
    static void start() throws Exception {
        // Debug is switched on so stopped shows print why; the prodded show names Prod, which must
        // match Poke's lower-case alias prod.
        server = server("config.yml", config("Debug: false", "Debug: true"), "images/shows.yml", """
                lvl: {triggers: [join], url: l.png, conditions: ['level{level=5}']}
                blank: {triggers: [join], url: b.png, conditions: ['level{}', 'level{a=;level=3}']}
                perm: {triggers: [join], url: p.png, conditions: ['permission{permission=ms.a}']}
                permp: {triggers: [join], url: q.png, conditions: ['permission{p=ms.b}']}
                custom: {triggers: [join], url: c.png, conditions: ['odd{by=2}']}
                ext: {triggers: [join], url: e.png, conditions: ['vip{rank=gold}']}
                self: {triggers: [probe], url: s.png, target: self}
                friends: {triggers: [probe], url: f.png, target: friends}
                nearby: {triggers: [probe], url: n.png, target: 'near{r=5}'}
                poked: {triggers: [poke], url: k.png}
                prodded: {triggers: [Prod], url: d.png}
                quiet: {triggers: [quiet], url: z.png}
                """);
        // The jar is written before load so the expansions folder already holds it when the
        // plug-in reads it.
        expansionJar(new File(TestServer.folder, "plugins/MyStatus/expansions/ext.jar"));
        // Other plug-ins answer the names MyStatus does not know while the status files load.
        Bukkit.getPluginManager().registerEvent(ConditionLindLoadEvent.class, null, EventPriority.NORMAL, (l, event) -> {
            // Each condition keeps the by value of its own config: with odd{by=2}, level 3 gives 3
            // % 2 = 1 and passes, while level 4 gives 0 and is stopped.
            ConditionLindLoadEvent load = (ConditionLindLoadEvent) event;
            int by = load.getConfig().getInt("by");
            load.register(new Condition(load.getConfig()) {
                public boolean check(Player player) {
                    return player.getLevel() % by == 1;
                }

                public String debug(String unique) {
                    return unique + " needs an odd level";
                }
            });
        }, null);
        // Every target name the plug-in does not know gets a target of no players, which is how
        // near{r=5} resolves.
        Bukkit.getPluginManager().registerEvent(TargetLindLoadEvent.class, null, EventPriority.NORMAL, (l, event) -> {
            TargetLindLoadEvent load = (TargetLindLoadEvent) event;
            load.register(new Target(load.getConfig()) {
                public List<Player> getTarget(Player player) {
                    return List.of();
                }
            });
        }, null);
        server.load();
        // Registered after the shows that name it.
        MyStatus.getPlugin().getTriggerManager().register(Probe.class);
    }

    /**
     * One condition "vip" (permission rank.<rank>) and one target "friends" (everyone online),
     * compiled from source so that they exist only in the jar.
     */
    static void expansionJar(File jar) throws Exception {
        // Compiles against the test class path so the sources can extend the plug-in's Condition
        // and Target; a non-zero exit code stops the test at the assertion below.
        Path src = Files.createTempDirectory("ext");
        Files.writeString(src.resolve("VipCondition.java"), """
                package ext;
                @dl.ms.component.condition.MSCondition(name = "vip")
                public class VipCondition extends dl.ms.component.condition.Condition {
                    private final String rank;
                    public VipCondition(dl.ms.config.cfg.MSLindConfig config) {
                        super(config);
                        rank = config.getString("rank");
                    }
                    public boolean check(org.bukkit.entity.Player player) {
                        return player.hasPermission("rank." + rank);
                    }
                    public String debug(String unique) {
                        return unique + " needs rank " + rank;
                    }
                }
                """);
        Files.writeString(src.resolve("FriendsTarget.java"), """
                package ext;
                @dl.ms.component.target.MSTarget(name = "friends")
                public class FriendsTarget extends dl.ms.component.target.Target {
                    public FriendsTarget(dl.ms.config.cfg.MSLindConfig config) {
                        super(config);
                    }
                    public java.util.List<org.bukkit.entity.Player> getTarget(org.bukkit.entity.Player player) {
                        return new java.util.ArrayList<>(org.bukkit.Bukkit.getOnlinePlayers());
                    }
                }
                """);
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", System.getProperty("java.class.path"),
                "-d", src.toString(), src.resolve("VipCondition.java").toString(), src.resolve("FriendsTarget.java").toString()));
        jar.getParentFile().mkdirs();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            // Entry paths follow the package, so a loader reading the jar turns
            // ext/VipCondition.class into the class name ext.VipCondition.
            for (String name : new String[]{"ext/VipCondition.class", "ext/FriendsTarget.class"}) {
                out.putNextEntry(new JarEntry(name));
                out.write(Files.readAllBytes(src.resolve(name)));
            }
        }
    }

    /**
     * Registered only after load, so its shows self, friends and nearby are held until then;
     * callSend with this class fills probed.
     */
    @MSTrigger(name = "probe")
    static class Probe implements CallTrigger {
        public void send(Player player, List<StatusShow> showList) {
            showList.forEach(show -> probed.put(show.getConfig().getKey(), show));
        }

        public void remove(Player player, List<StatusShow> showList) {
        }

        public boolean isScheduler() {
            return false;
        }

        public boolean isRegister() {
            return true;
        }
    }

    /**
     * Fired only by the tests; the static handler list follows the Bukkit rule that each event
     * class owns one.
     */
    public static class PokeEvent extends PlayerEvent {
        static final HandlerList handlers = new HandlerList();

        PokeEvent(Player player) {
            super(player);
        }

        public HandlerList getHandlers() {
            return handlers;
        }

        public static HandlerList getHandlerList() {
            return handlers;
        }
    }

    /**
     * isRemove is false, so each PokeEvent sends to the event's player; the alias prod brings in
     * the prodded show as well as poked.
     */
    @MSTrigger(name = "poke", aliases = {"prod"})
    static class Poke implements EventTrigger<PokeEvent> {
        public Class<PokeEvent> getEvent() {
            return PokeEvent.class;
        }

        public boolean isRemove(PokeEvent event) {
            return false;
        }

        public Player getPlayer(PokeEvent event) {
            return event.getPlayer();
        }

        public boolean isScheduler() {
            return false;
        }

        public boolean isRegister() {
            return true;
        }
    }

    /**
     * Listens to the same event as Poke, but isRegister returns false, and the tests check that
     * its show is never sent.
     */
    @MSTrigger(name = "quiet")
    static class Quiet extends Poke {
        public boolean isRegister() {
            return false;
        }
    }

    @Test
    void debugLogsEachTriggersRegistration() throws Exception {
        // With Debug on, each trigger's registration is logged with its class, its aliases and
        // whether it is enabled.
        await("Trigger (JoinTrigger.class) component:");
        await(">> Aliases: [mode, gm]");
        await(">> Enable: true");
    }

    @Test
    void levelConditionPassesFromItsBoundAndDebugTellsWhy() throws Exception {
        // Level 4 is below the 5 of lvl, so Low gets the debug line naming that show; At at
        // exactly 5 gets it, so the bound is inclusive.
        server.run("join Low 4");
        await("[Low] [MS] [DEBUG] 状态显示(lvl)需要等级 5 级!");
        server.run("join At 5");
        await("At shows dl.ms.imagehud.lvl");
        // Empty braces and an empty value are read as no value.
        await("Low shows dl.ms.imagehud.blank");
        // Low still gets blank, since level 4 meets the level=3 of its second condition.
        assertFalse(printed("Low shows dl.ms.imagehud.lvl"));
    }

    @Test
    void permissionConditionReadsEitherKey() throws Exception {
        // Pa holds only ms.a and Pb only ms.b; the show read through the permission key and the
        // one read through p each pass for one player and print the needed permission for the
        // other.
        server.run("join Pa 0 20 ms.a");
        await("Pa shows dl.ms.imagehud.perm");
        await("[Pa] [MS] [DEBUG] 状态显示(permp)需要拥有权限: ms.b");
        server.run("join Pb 0 20 ms.b");
        await("Pb shows dl.ms.imagehud.permp");
        await("[Pb] [MS] [DEBUG] 状态显示(perm)需要拥有权限: ms.a");
        // The trailing space keeps "perm " from matching the permp lines.
        assertFalse(printed("Pa shows dl.ms.imagehud.permp") || printed("Pb shows dl.ms.imagehud.perm "));
    }

    @Test
    void unknownConditionIsAnsweredByAnotherPlugin() throws Exception {
        // Level 3 passes odd{by=2} and level 4 does not; the DEBUG text comes from the anonymous
        // condition's debug method.
        server.run("join Odd 3");
        await("Odd shows dl.ms.imagehud.custom");
        server.run("join Even 4");
        await("[Even] [MS] [DEBUG] custom needs an odd level");
        assertFalse(printed("Even shows dl.ms.imagehud.custom"));
    }

    @Test
    void expansionJarRegistersItsConditionAndTarget() throws Exception {
        // The jar supplies exactly one target and one condition.
        await("Loaded external expansion (1) targets");
        await("Loaded external expansion (1) conditions");
        server.run("join Gold 0 20 rank.gold");
        await("Gold shows dl.ms.imagehud.ext");
        // Tin holds no rank permission, so ext is stopped with the jar condition's own debug text.
        server.run("join Tin");
        await("[Tin] [MS] [DEBUG] ext needs rank gold");
        // Running the probe trigger for Tin fills probed, whose friends show must hold the class
        // loaded from the jar and return every online player.
        MyStatus.getPlugin().getTriggerManager().callSend(StandInServer.player("Tin"), Probe.class);
        assertEquals("ext.FriendsTarget", probed.get("friends").getTarget().getClass().getName());
        assertEquals(Bukkit.getOnlinePlayers().size(), probed.get("friends").getTarget().getTarget(StandInServer.player("Tin")).size());
    }

    @Test
    void targetsAreSelfOrAskedOfOtherPlugins() throws Exception {
        // self answers with the asking player alone, while nearby gets the listener's empty list.
        server.run("join Me");
        Player me = StandInServer.player("Me");
        MyStatus.getPlugin().getTriggerManager().callSend(me, Probe.class);
        assertInstanceOf(SelfTarget.class, probed.get("self").getTarget());
        assertEquals(List.of(me), probed.get("self").getTarget().getTarget(me));
        assertEquals(List.of(), probed.get("nearby").getTarget().getTarget(me));
    }

    @Test
    void triggersRegisteredAfterOrBeforeTheirShowsGetThem() throws Exception {
        // Poke and Quiet are registered after load, so their shows come from those held since
        // loading; Quiet's isRegister of false keeps its show unsent.
        server.run("join Api");
        Player api = StandInServer.player("Api");
        TriggerManager triggers = MyStatus.getPlugin().getTriggerManager();
        triggers.register(Poke.class, MyStatus.getPlugin());
        triggers.register(Quiet.class, MyStatus.getPlugin());
        Bukkit.getPluginManager().callEvent(new PokeEvent(api));
        await("Api shows dl.ms.imagehud.poked");
        await("Api shows dl.ms.imagehud.prodded");
        assertFalse(printed("Api shows dl.ms.imagehud.quiet"));
        // After a reload the shows register with the triggers already there.
        int from = output().size();
        server.run("mystatus reload");
        // All twelve sections of the show file load again.
        await(from, "Loaded (12) images");
        from = output().size();
        Bukkit.getPluginManager().callEvent(new PokeEvent(api));
        await(from, "Api shows dl.ms.imagehud.poked");
        // Clearing first proves that after the reload the probe holds exactly the three probe
        // shows, none kept from before.
        probed.clear();
        triggers.callSend(api, Probe.class);
        assertEquals(Set.of("self", "friends", "nearby"), probed.keySet());
    }
}
