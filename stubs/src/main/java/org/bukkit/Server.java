// Stand-in: a console server that loads the plugin and plays console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final List<String> output = new ArrayList<>();
    final Map<String, Player> players = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final CommandSender console = text -> say("[console] " + text);
    private final File pluginsFolder;
    private final JavaPlugin plugin;

    public Server(File pluginsFolder) throws Exception {
        this.pluginsFolder = pluginsFolder;
        Bukkit.server = this;
        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) server.run(in.nextLine());
        server.plugin.onDisable();
    }

    public void run(String line) {
        String[] words = line.split(" ", -1);
        switch (words[0]) {
            case "join", "respawn" -> {
                Player player = new Player(words[1]);
                players.put(words[1], player);
                callEvent(words[0].equals("join") ? new PlayerJoinEvent(player) : new PlayerRespawnEvent(player));
            }
            case "op" -> players.get(words[1]).setOp(true);
            case "milk" -> players.get(words[1]).removePotionEffect(PotionEffectType.NIGHT_VISION);
            default -> {
                int at = words[0].equals("tab") ? 1 : 0;
                CommandSender sender = words[at].equals("console") ? console : players.get(words[at]);
                Command command = plugin.getCommand(words[at + 1]);
                String[] args = Arrays.copyOfRange(words, at + 2, words.length);
                if (at == 1) say(String.valueOf(command.getTabCompleter().onTabComplete(sender, command, words[2], args)));
                else command.getExecutor().onCommand(sender, command, words[1], args);
            }
        }
    }

    public void say(String text) {
        output.add(text);
        System.out.println(text);
    }

    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Only public handler methods are found and no priority order is applied, unlike
                // Bukkit, which also scans declared methods.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    /**
     * Returns the server itself; Bukkit returns a separate PluginManager.
     */
    public Server getPluginManager() { return this; }

    /**
     * The plugin argument is ignored.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public File getPluginsFolder() { return pluginsFolder; }
}
