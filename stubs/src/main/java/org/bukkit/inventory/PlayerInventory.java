// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {

    /** Puts each stack into the first free slot; returns, by argument index, those that found none. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items) throws IllegalArgumentException;
}
