// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.enchantments;

public class Enchantment {

    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL", 4);
    public static final Enchantment PROTECTION_FIRE = new Enchantment("PROTECTION_FIRE", 4);
    public static final Enchantment PROTECTION_FALL = new Enchantment("PROTECTION_FALL", 4);
    public static final Enchantment PROTECTION_PROJECTILE = new Enchantment("PROTECTION_PROJECTILE", 4);
    public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL", 5);
    public static final Enchantment DURABILITY = new Enchantment("DURABILITY", 3);

    private final String name;
    private final int maxLevel;

    /**
     * Bukkit's constructor is public and takes a numeric id; here only these fixed constants
     * exist.
     */
    private Enchantment(String name, int maxLevel) {
        this.name = name;
        this.maxLevel = maxLevel;
    }

    public String getName() {
        return name;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getStartLevel() {
        return 1;
    }
}
