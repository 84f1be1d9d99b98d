// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {

    HashMap<Integer, ItemStack> addItem(ItemStack... items) throws IllegalArgumentException;
}
