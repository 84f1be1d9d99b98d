/*
 * Handles the kit command for players: after rejecting console senders and an empty argument list,
 * it builds every item of all three kits on each call, then gives the set named by the first
 * argument if the player holds its permission. KitPvP and KitArmour need BasicKits.use,
 * KitUpgraded needs UpgradedKits.use, and names match case-sensitively. Each item is named through
 * its meta before enchantments are added, and the replies and return value tell Bukkit whether the
 * command was handled.
 */
package org.elterex.ItzTheDodoKitPvP.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.elterex.ItzTheDodoKitPvP.Main;

public class Kit implements CommandExecutor {

    private Main plugin;

    /**
     * Binding here makes the executor live as soon as Main constructs it; the kit command must be
     * declared in the plugin's description or getCommand yields null.
     */
    public Kit(Main plugin){
        this.plugin = plugin;
        plugin.getCommand("kit").setExecutor(this);

    }

    /**
     * Returning true marks the command handled; returning false makes Bukkit show the command's
     * usage text.
     */
    public boolean onCommand(CommandSender sender,Command cmd, String label,  String[] args){

        // Console and other non-player senders have no inventory to fill, so they stop here.
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can execute this command");
            return true;
        }

        Player p = (Player) sender;

        // getName is the registered command name, so an alias typed by the player still matches.
        if(cmd.getName().equalsIgnoreCase("kit")){

            // The branches below read args[0], so without this check an empty call would throw
            // ArrayIndexOutOfBoundsException; arguments after the first are ignored.
            if (args.length == 0){
                p.sendMessage(ChatColor.DARK_RED + "Not enough args for /kit <kit>");
                return true;
            }

            // All seventeen stacks (six KitPvP, four KitArmour, seven KitUpgraded) are built on
            // every call, even though at most one kit is handed out.
            ItemStack kitpvp1 = new ItemStack(Material.IRON_CHESTPLATE, 1);
            ItemMeta kitpvp1meta = kitpvp1.getItemMeta();
            kitpvp1meta.setDisplayName(ChatColor.DARK_GREEN + "KitPvP Chestplate");
            kitpvp1.setItemMeta(kitpvp1meta);
            // Enchantments go on after setItemMeta: the meta fetched above holds none, so setting
            // it afterwards would replace the enchanted meta and drop them. addEnchantment checks
            // the level and item type and throws IllegalArgumentException if either is invalid;
            // Protection 2 and Unbreaking 3 pass.
            kitpvp1.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
            kitpvp1.addEnchantment(Enchantment.DURABILITY, 3);

            ItemStack kitpvp2 = new ItemStack(Material.IRON_HELMET, 1);
            ItemMeta kitpvp2meta = kitpvp2.getItemMeta();
            kitpvp2meta.setDisplayName(ChatColor.DARK_GREEN + "KitPvP Helmet");
            kitpvp2.setItemMeta(kitpvp2meta);
            kitpvp2.addEnchantment(Enchantment.PROTECTION_PROJECTILE, 2);
            kitpvp2.addEnchantment(Enchantment.DURABILITY, 3);

            ItemStack kitpvp3 = new ItemStack(Material.IRON_LEGGINGS, 1);
            ItemMeta kitpvp3meta = kitpvp3.getItemMeta();
            kitpvp3meta.setDisplayName(ChatColor.DARK_GREEN + "KitPvP Leggings");
            kitpvp3.setItemMeta(kitpvp3meta);
            kitpvp3.addEnchantment(Enchantment.PROTECTION_FIRE, 2);
            kitpvp3.addEnchantment(Enchantment.DURABILITY, 3);

            ItemStack kitpvp4 = new ItemStack(Material.IRON_BOOTS, 1);
            ItemMeta kitpvp4meta = kitpvp4.getItemMeta();
            kitpvp4meta.setDisplayName(ChatColor.DARK_GREEN + "KitPvP Boots");
            kitpvp4.setItemMeta(kitpvp4meta);
            kitpvp4.addEnchantment(Enchantment.PROTECTION_FALL, 2);
            kitpvp4.addEnchantment(Enchantment.DURABILITY, 3);

            ItemStack kitpvp5 = new ItemStack(Material.DIAMOND_SWORD, 1);
            ItemMeta kitpvp5meta = kitpvp5.getItemMeta();
            kitpvp5meta.setDisplayName(ChatColor.DARK_GREEN + "KitPvP Sword");
            kitpvp5.setItemMeta(kitpvp5meta);
            kitpvp5.addEnchantment(Enchantment.DAMAGE_ALL, 3);
            kitpvp5.addEnchantment(Enchantment.DURABILITY, 3);

            // No data value is given, so these are plain golden apples; sixteen fit in one stack.
            ItemStack kitpvp6 = new ItemStack(Material.GOLDEN_APPLE, 16);
            ItemMeta kitpvp6meta = kitpvp6.getItemMeta();
            kitpvp6meta.setDisplayName(ChatColor.DARK_GREEN + "KitPvP Golden Apple");
            kitpvp6.setItemMeta(kitpvp6meta);

            // KitArmour pieces carry only a display name, with no enchantments.
            ItemStack kitarmour1 = new ItemStack(Material.DIAMOND_HELMET, 1);
            ItemMeta kitarmour1meta = kitarmour1.getItemMeta();
            kitarmour1meta.setDisplayName(ChatColor.DARK_AQUA + "KitArmour Helmet");
            kitarmour1.setItemMeta(kitarmour1meta);

            ItemStack kitarmour2 = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
            ItemMeta kitarmour2meta = kitarmour2.getItemMeta();
            kitarmour2meta.setDisplayName(ChatColor.DARK_AQUA + "KitArmour Chestplate");
            kitarmour2.setItemMeta(kitarmour2meta);

            ItemStack kitarmour3 = new ItemStack(Material.DIAMOND_LEGGINGS, 1);
            ItemMeta kitarmour3meta = kitarmour3.getItemMeta();
            kitarmour3meta.setDisplayName(ChatColor.DARK_AQUA + "KitArmour Leggings");
            kitarmour3.setItemMeta(kitarmour3meta);

            ItemStack kitarmour4 = new ItemStack(Material.DIAMOND_BOOTS, 1);
            ItemMeta kitarmour4meta = kitarmour4.getItemMeta();
            kitarmour4meta.setDisplayName(ChatColor.DARK_AQUA + "KitArmour Boots");
            kitarmour4.setItemMeta(kitarmour4meta);

            ItemStack kitu1 = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
            ItemMeta kitu1meta = kitu1.getItemMeta();
            kitu1meta.setDisplayName(ChatColor.DARK_PURPLE + "KitUpgraded Chestplate");
            kitu1.setItemMeta(kitu1meta);
            // Protection 4 is the enchantment's top level, so the checked addEnchantment accepts
            // it.
            kitu1.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
            // Unbreaking tops out at level 3, so level 4 needs addUnsafeEnchantment;
            // addEnchantment would throw here.
            kitu1.addUnsafeEnchantment(Enchantment.DURABILITY, 4);

            ItemStack kitu2 = new ItemStack(Material.DIAMOND_HELMET, 1);
            ItemMeta kitu2meta = kitu2.getItemMeta();
            kitu2meta.setDisplayName(ChatColor.DARK_PURPLE + "KitUpgraded Helmet");
            kitu2.setItemMeta(kitu2meta);
            kitu2.addEnchantment(Enchantment.PROTECTION_PROJECTILE, 4);
            kitu2.addUnsafeEnchantment(Enchantment.DURABILITY, 4);

            ItemStack kitu3 = new ItemStack(Material.DIAMOND_LEGGINGS, 1);
            ItemMeta kitu3meta = kitu3.getItemMeta();
            kitu3meta.setDisplayName(ChatColor.DARK_PURPLE + "KitUpgraded Leggings");
            kitu3.setItemMeta(kitu3meta);
            kitu3.addEnchantment(Enchantment.PROTECTION_FIRE, 4);
            kitu3.addUnsafeEnchantment(Enchantment.DURABILITY, 4);

            ItemStack kitu4 = new ItemStack(Material.DIAMOND_BOOTS, 1);
            ItemMeta kitu4meta = kitu4.getItemMeta();
            kitu4meta.setDisplayName(ChatColor.DARK_PURPLE + "KitUpgraded Boots");
            kitu4.setItemMeta(kitu4meta);
            kitu4.addEnchantment(Enchantment.PROTECTION_FALL, 4);
            kitu4.addUnsafeEnchantment(Enchantment.DURABILITY, 4);

            ItemStack kitu5 = new ItemStack(Material.DIAMOND_SWORD, 1);
            ItemMeta kitu5meta = kitu5.getItemMeta();
            kitu5meta.setDisplayName(ChatColor.DARK_PURPLE + "KitUpgraded Sword");
            kitu5.setItemMeta(kitu5meta);
            // Sharpness 5 is its maximum level and passes the checked call.
            kitu5.addEnchantment(Enchantment.DAMAGE_ALL, 5);
            kitu5.addUnsafeEnchantment(Enchantment.DURABILITY, 4);

            ItemStack kitu6 = new ItemStack(Material.GOLDEN_APPLE, 16);
            ItemMeta kitu6meta = kitu6.getItemMeta();
            kitu6meta.setDisplayName(ChatColor.DARK_PURPLE + "KitUpgraded Golden Apple");
            kitu6.setItemMeta(kitu6meta);

            // Data value 1 on GOLDEN_APPLE selects the enchanted apple variant in 1.8; three of
            // them are given.
            ItemStack kitu7 = new ItemStack(Material.GOLDEN_APPLE, 3, (short) 1);
            ItemMeta kitu7meta = kitu7.getItemMeta();
            kitu7meta.setDisplayName(ChatColor.DARK_PURPLE + "KitUpgraded God Apple");
            kitu7.setItemMeta(kitu7meta);

            // Each addItem places one stack into matching or free slots; any part that does not
            // fit comes back in the returned map, which is not used, so a player with a full
            // inventory does not receive those items.
            if (p.hasPermission("BasicKits.use") && "KitPvP".equals(args[0])) {
                p.getInventory().addItem(new ItemStack[] { kitpvp1 });
                p.getInventory().addItem(new ItemStack[] { kitpvp2 });
                p.getInventory().addItem(new ItemStack[] { kitpvp3 });
                p.getInventory().addItem(new ItemStack[] { kitpvp4 });
                p.getInventory().addItem(new ItemStack[] { kitpvp5 });
                p.getInventory().addItem(new ItemStack[] { kitpvp6 });
                return true;
            }

            // For example, /kit KitArmour from a player with BasicKits.use gives the four diamond
            // pieces and returns, while /kit kitarmour matches neither branch.
            if (p.hasPermission("BasicKits.use") && "KitArmour".equals(args[0])) {
                p.getInventory().addItem(new ItemStack[] { kitarmour1 });
                p.getInventory().addItem(new ItemStack[] { kitarmour2 });
                p.getInventory().addItem(new ItemStack[] { kitarmour3 });
                p.getInventory().addItem(new ItemStack[] { kitarmour4 });
                return true;
            }

            // Players with UpgradedKits.use never enter the else branch: if their argument is not
            // KitUpgraded, for example /kit Foo, they fall through to return false.
            if (p.hasPermission("UpgradedKits.use")) {
                if ("KitUpgraded".equals(args[0])) {
                    p.getInventory().addItem(new ItemStack[] { kitu1 });
                    p.getInventory().addItem(new ItemStack[] { kitu2 });
                    p.getInventory().addItem(new ItemStack[] { kitu3 });
                    p.getInventory().addItem(new ItemStack[] { kitu4 });
                    p.getInventory().addItem(new ItemStack[] { kitu5 });
                    p.getInventory().addItem(new ItemStack[] { kitu6 });
                    p.getInventory().addItem(new ItemStack[] { kitu7 });
                    return true;
                }
            }
            else{
                // Reached only without UpgradedKits.use; a basic player with an unknown name, for
                // example /kit Foo, is shown the kits they hold.
                if (p.hasPermission("BasicKits.use")) {
                    p.sendMessage("That is not a kit you have: KitPvP, KitArmour");
                    return true;
                }
                if (p.hasPermission("UpgradedKits.use")) {
                    p.sendMessage("That is not a kit you have: KitPvP, KitArmour, KitUpgraded");
                    return true;
                }
                // A player with neither permission is refused whatever kit name they give.
                p.sendMessage("you cannot use a kit");
                return true;
            }
        }
        // Reached when an UpgradedKits.use holder names anything other than KitUpgraded, or when
        // the command name is not kit; Bukkit then prints the usage.
        return false;
    }

}
