// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.plugin.java;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private static final Set<ClassLoader> initialized = new HashSet<>();

    /** As on a server, only a jar's main class, created once as the jar loads, may be a JavaPlugin. */
    public JavaPlugin() {
        ClassLoader loader = getClass().getClassLoader();
        if (loader == JavaPlugin.class.getClassLoader() || !initialized.add(loader)) {
            throw new IllegalArgumentException("Plugin already initialized!");
        }
    }

    /** The command declared under that name in plugin.yml, or null. */
    public PluginCommand getCommand(String name) {
        return Bukkit.getServer().getPluginCommand(name);
    }

    public void onEnable() {
    }
}
