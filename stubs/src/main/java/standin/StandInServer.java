// Stand-in for a Spigot 1.8 server (see README), not a rebuilt one: it loads one plugin jar, lets
// players join and run commands from console lines, and prints what each receives. No worlds, no network.
package standin;

import java.io.*;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import java.util.logging.*;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class StandInServer implements Server, PluginManager {

    private final PrintStream out;
    private final Logger logger = Logger.getAnonymousLogger();
    private final Sender console = new Sender("CONSOLE");
    private final Map<String, OnlinePlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();

    public StandInServer(PrintStream out) {
        this.out = out;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] " + record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        server.load(new File(args[0]));
        server.run(new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
    }

    /** Loads a plugin jar (or classes folder) in a class loader of its own, as a server loads plugins/. */
    @SuppressWarnings("unchecked")
    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream yml = loader.findResource("plugin.yml").openStream()) {
            description = new org.yaml.snakeyaml.Yaml().load(yml);
        }
        Plugin plugin = (Plugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        Constructor<PluginCommand> declare = PluginCommand.class.getDeclaredConstructor(String.class, Plugin.class);
        declare.setAccessible(true); // protected, as in the API
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            PluginCommand command = declare.newInstance(entry.getKey(), plugin);
            if (entry.getValue() != null && entry.getValue().get("usage") != null) {
                command.setUsage((String) entry.getValue().get("usage"));
            }
            commands.put(entry.getKey(), command);
        }
        plugin.onEnable();
    }

    /** Reads console lines until they end (see README). */
    public void run(BufferedReader in) throws Exception {
        for (String line; (line = in.readLine()) != null;) {
            String[] words = line.trim().split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            if (words[0].equals("join") && !rest.isEmpty()) {
                String[] names = rest.split("\\s+");
                join(names[0], Arrays.copyOfRange(names, 1, names.length));
            } else if (words[0].equals("inv") && players.containsKey(rest)) {
                players.get(rest).printInventory();
            } else if (words[0].startsWith("/")) {
                dispatchCommand(console, line.trim().substring(1));
            } else if (players.containsKey(words[0]) && rest.startsWith("/")) {
                dispatchCommand(players.get(words[0]), rest.substring(1));
            }
        }
    }

    public void join(String name, String... permissions) throws Exception {
        OnlinePlayer player = new OnlinePlayer(name, permissions);
        players.put(name, player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
        for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                handler.getKey().invoke(handler.getValue(), event);
            }
        }
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = getPluginCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginManager getPluginManager() {
        return this;
    }

    /**
     * Only online players receive it; a server also prints broadcasts to the console.
     */
    public int broadcastMessage(String message) {
        for (OnlinePlayer player : players.values()) {
            player.sendMessage(message);
        }
        return players.size();
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned; Bukkit also registers the class's own non-public
        // @EventHandler methods and runs handlers by priority, not in registration order.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.put(method, listener);
            }
        }
    }

    private class Sender implements CommandSender {

        private final String name;

        Sender(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }
    }

    private class OnlinePlayer extends Sender implements Player, PlayerInventory {

        private final List<String> permissions;
        private final ItemStack[] slots = new ItemStack[36];

        OnlinePlayer(String name, String[] permissions) {
            super(name);
            this.permissions = Arrays.asList(permissions);
        }

        /**
         * Only names listed at join count; a server also grants operators everything and applies
         * permission defaults.
         */
        public boolean hasPermission(String name) {
            return permissions.contains(name);
        }

        public PlayerInventory getInventory() {
            return this;
        }

        /**
         * Each item takes the first empty slot whole; a server inventory first merges it into
         * similar stacks and splits amounts above the maximum stack size.
         */
        public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
            HashMap<Integer, ItemStack> left = new HashMap<>();
            for (int i = 0; i < items.length; i++) {
                int free = Arrays.asList(slots).indexOf(null);
                if (free < 0) {
                    left.put(i, items[i]);
                } else {
                    slots[free] = items[i];
                }
            }
            return left;
        }

        void printInventory() {
            for (ItemStack stack : slots) {
                if (stack != null) {
                    ItemMeta meta = stack.getItemMeta();
                    StringBuilder line = new StringBuilder(stack.getType() + " x" + stack.getAmount()
                            + " data " + stack.getDurability() + " \"" + meta.getDisplayName() + "\"");
                    meta.getEnchants().forEach((ench, level) -> line.append(' ').append(ench.getName()).append('=').append(level));
                    out.println(line);
                }
            }
        }
    }
}
