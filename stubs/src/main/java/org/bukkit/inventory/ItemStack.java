// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/** A stack keeps its display name and enchantments in its meta, and hands out copies of it. */
public class ItemStack {

    private final Material type;
    private final int amount;
    private final short durability;
    private ItemMeta meta;

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public short getDurability() {
        return durability;
    }

    /** A copy of this stack's meta, or a new one where it has none. */
    public ItemMeta getItemMeta() {
        return meta == null ? new Meta() : meta.clone();
    }

    /** Replaces this stack's meta with a copy of the one given. */
    public boolean setItemMeta(ItemMeta itemMeta) {
        // Always reports success; Bukkit returns false and keeps the old meta when the given meta
        // does not suit the item type.
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    /**
     * Only the level range is checked here; Bukkit also throws when the enchantment cannot be
     * applied to the item's type.
     */
    public void addEnchantment(Enchantment ench, int level) {
        if (level < ench.getStartLevel() || level > ench.getMaxLevel()) {
            throw new IllegalArgumentException("Enchantment level is either too low or too high");
        }
        addUnsafeEnchantment(ench, level);
    }

    public void addUnsafeEnchantment(Enchantment ench, int level) {
        if (meta == null) {
            meta = new Meta();
        }
        meta.addEnchant(ench, level, true);
    }

    private static class Meta implements ItemMeta {

        private String displayName;
        private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String name) {
            displayName = name;
        }

        public Map<Enchantment, Integer> getEnchants() {
            return new LinkedHashMap<>(enchants);
        }

        public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
            return (ignoreLevelRestriction || level >= ench.getStartLevel() && level <= ench.getMaxLevel()) && !Integer.valueOf(level).equals(enchants.put(ench, level));
        }

        public Meta clone() {
            Meta copy = new Meta();
            copy.displayName = displayName;
            copy.enchants.putAll(enchants);
            return copy;
        }
    }
}
