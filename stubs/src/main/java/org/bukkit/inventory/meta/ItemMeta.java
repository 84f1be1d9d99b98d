// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.inventory.meta;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/**
 * Lacks Bukkit's hasDisplayName, hasEnchants and many other members.
 */
public interface ItemMeta extends Cloneable {

    String getDisplayName();

    void setDisplayName(String name);

    Map<Enchantment, Integer> getEnchants();

    boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

    ItemMeta clone();
}
