// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent {

    private final Player player;

    public PlayerJoinEvent(Player playerJoined, String joinMessage) {
        this.player = playerJoined;
    }

    public final Player getPlayer() {
        return player;
    }
}
