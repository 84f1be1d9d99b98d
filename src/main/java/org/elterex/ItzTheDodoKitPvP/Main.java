/*
 * Starts the plugin: on enable it logs startup lines, registers itself as an event listener and
 * creates the two command executors, each of which binds itself to its command. Its join handler
 * then greets every online player with the joining player's name and a hint about the kit
 * commands.
 */
package org.elterex.ItzTheDodoKitPvP;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.elterex.ItzTheDodoKitPvP.commands.Kit;
import org.elterex.ItzTheDodoKitPvP.commands.Kits;

public class Main extends JavaPlugin implements Listener {

    public void onEnable(){
        Bukkit.getServer().getLogger().info("KitPvP Plugin enabled!");
        Bukkit.getServer().getLogger().info("This plugin is a 1.8 plugin made by PluginDev, All Rights Reserved");
        Bukkit.getServer().getLogger().info("If you have any problems contact: support@kitpvp.example. Thank you for downloading  : )");

        // Without this registration the @EventHandler method below never receives join events.
        Bukkit.getServer().getPluginManager().registerEvents(this,this);

        // The constructors hook themselves up to their commands, so the objects need not be kept
        // in a field.
        new Kits(this);
        new Kit(this);
    }

    @EventHandler
    public void PlayerJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        Bukkit.getServer().broadcastMessage(ChatColor.GREEN + "Welcome: " + ChatColor.AQUA + p.getName());
        Bukkit.getServer().broadcastMessage(ChatColor.GREEN + "This is a KitPvP server, to access kits type /kits or /kit <your kit>!");
    }

}
