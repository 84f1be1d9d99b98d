// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {

    boolean hasPermission(String name);

    PlayerInventory getInventory();
}
