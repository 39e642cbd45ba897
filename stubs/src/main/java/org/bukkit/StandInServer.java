package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import lk.vexview.event.PlayerClientWindowSizeEvent;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft game server: it loads the plug-in that plugin.yml names, ticks the
 * scheduler 20 times a second and turns console lines into players, events and commands. It draws
 * nothing and speaks no network protocol.
 */
public final class StandInServer {
    private static final List<String> OUTPUT = new CopyOnWriteArrayList<>();
    private final File folder;
    private JavaPlugin plugin;

    /**
     * @param hostPlugins the plug-ins counted as enabled, such as "VexView" and "PlaceholderAPI"
     */
    public StandInServer(File folder, String... hostPlugins) {
        this.folder = folder;
        Bukkit.pluginManager = new PluginManager();
        Bukkit.scheduler = new BukkitScheduler();
        Bukkit.console = new CommandSender() {
            @Override
            public void sendMessage(String message) {
                print(message);
            }

            @Override
            public boolean hasPermission(String permission) {
                return true;
            }
        };
        for (String name : hostPlugins) Bukkit.pluginManager.enable(name);
        Thread ticker = new Thread(() -> {
            try {
                while (true) {
                    Bukkit.scheduler.tick();
                    // The sleep follows each tick whatever the tick took, so slow tasks drop the
                    // rate below 20 a second; the game server counts the work inside its 50 ms.
                    Thread.sleep(50);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "Server thread");
        ticker.setDaemon(true);
        ticker.start();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "."), "VexView", "PlaceholderAPI");
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                if (!line.isBlank()) server.run(line.stripLeading());
            } catch (RuntimeException e) {
                print("Cannot run '" + line + "': " + e);
            }
        }
        Bukkit.pluginManager.disablePlugin(server.plugin);
    }

    /**
     * Reads plugin.yml from the classpath, binds its commands, makes its main class and enables it.
     */
    @SuppressWarnings("unchecked")
    public JavaPlugin load() throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
        commands.forEach((label, settings) -> {
            PluginCommand command = new PluginCommand(label);
            // Only the bare label and aliases are bound here; the game server also binds each one
            // as pluginname:label.
            Bukkit.commands.put(label.toLowerCase(), command);
            Object aliases = settings == null ? null : settings.get("aliases");
            for (Object alias : aliases instanceof List ? (List<?>) aliases : aliases == null ? List.of() : List.of(aliases)) {
                Bukkit.commands.put(alias.toString().toLowerCase(), command);
            }
        });
        Class<?> main = Class.forName((String) description.get("main"), true, Thread.currentThread().getContextClassLoader());
        plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        plugin.init(name, new File(folder, "plugins/" + name));
        Bukkit.pluginManager.enable(name);
        plugin.onEnable();
        if (!Bukkit.pluginManager.isPluginEnabled(name)) print(name + " was disabled while enabling");
        return plugin;
    }

    /**
     * One console line: join, quit, gamemode, window, as, tab, wait, or a console command.
     */
    public void run(String line) throws InterruptedException {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "join" -> {
                Player player = new Player(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0,
                        words.length > 3 ? Integer.parseInt(words[3]) : 20, GameMode.SURVIVAL,
                        Arrays.asList(words).subList(Math.min(4, words.length), words.length));
                Bukkit.players.put(player.getName(), player);
                Bukkit.pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            case "quit" -> {
                Bukkit.pluginManager.callEvent(new PlayerQuitEvent(player(words[1])));
                Bukkit.players.remove(words[1]);
            }
            case "gamemode" -> {
                Player player = player(words[1]);
                GameMode mode = GameMode.valueOf(words[2].toUpperCase());
                Bukkit.pluginManager.callEvent(new PlayerGameModeChangeEvent(player, mode));
                player.setGameMode(mode);
            }
            case "window" -> Bukkit.pluginManager.callEvent(new PlayerClientWindowSizeEvent(player(words[1]),
                    Integer.parseInt(words[2]), Integer.parseInt(words[3])));
            case "as" -> dispatch(player(words[1]), line.substring(words[0].length() + words[1].length() + 2), false);
            case "tab" -> dispatch(words[1].equals("console") ? Bukkit.console : player(words[1]),
                    line.substring(words[0].length() + words[1].length() + 2), true);
            case "wait" -> Bukkit.scheduler.await(Long.parseLong(words[1]));
            default -> dispatch(Bukkit.console, line, false);
        }
    }

    public static Player player(String name) {
        Player player = Bukkit.players.get(name);
        if (player == null) throw new IllegalArgumentException("No player " + name + " is online");
        return player;
    }

    private void dispatch(CommandSender sender, String commandLine, boolean complete) {
        String[] words = commandLine.split(" ", -1);
        PluginCommand command = Bukkit.getPluginCommand(words[0]);
        if (command == null) {
            print("Unknown command: " + words[0]);
            return;
        }
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (complete) {
            // With no completer set this prints null; the game server would try the executor as
            // completer and then fall back to online player names.
            print("Completions: " + command.tabComplete(sender, words[0], args));
        } else {
            // No command permission or usage from plugin.yml is applied here; the game server
            // checks the permission first and sends the usage when the executor returns false.
            command.execute(sender, words[0], args);
        }
    }

    /**
     * Prints a line to standard output without colour codes, and keeps it for output().
     */
    public static void print(String line) {
        line = line.replaceAll("§.", "");
        OUTPUT.add(line);
        System.out.println(line);
    }

    public static List<String> output() {
        return OUTPUT;
    }
}
