// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public interface Server {

    Logger getLogger();

    PluginManager getPluginManager();

    int broadcastMessage(String message);

    PluginCommand getPluginCommand(String name);
}
