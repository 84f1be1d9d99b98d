/*
 * Answers the kits command by listing the kit names a player's permissions allow, and refuses
 * console senders; every path returns true, so Bukkit never prints the usage text.
 */
package org.elterex.ItzTheDodoKitPvP.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.elterex.ItzTheDodoKitPvP.Main;

public class Kits implements CommandExecutor {

    private Main plugin;

    public Kits(Main plugin){
        this.plugin = plugin;
        plugin.getCommand("kits").setExecutor(this);

    }

    public boolean onCommand(CommandSender sender,Command cmd, String label,  String[] args){
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players may exicute this command");
            return true;
        }

        Player p = (Player) sender;

        // The negated check sends a player holding both permissions past this branch to the longer
        // list below.
        if(p.hasPermission("BasicKits.use") && !p.hasPermission("UpgradedKits.use")){
            p.sendMessage("Kits: KitPvP, KitArmour");
            return true;
        }
        if(p.hasPermission("UpgradedKits.use"))
        {
            p.sendMessage("Kits: KitPvP, KitArmour, KitUpgraded");
            return true;
        }
        else
        {
            // Players with neither permission end up here.
            p.sendMessage(ChatColor.DARK_RED + "You don not have permission to use any kits.");
            return true;
        }


    }
}
