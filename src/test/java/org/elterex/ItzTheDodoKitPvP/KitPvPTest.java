package org.elterex.ItzTheDodoKitPvP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;

import net.md_5.bungee.api.ChatColor;

import org.junit.Test;

import standin.StandInServer;

/** Each test starts the stand-in server on the built plugin and feeds it console lines. */
public class KitPvPTest {

    /**
     * A new server and a new URLClassLoader per call keep players, commands and the static Bukkit
     * server apart between tests, and let JavaPlugin's once-per-loader check pass again;
     * target/classes must already hold plugin.yml and the compiled main class.
     */
    private static String console(String... lines) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        StandInServer server = new StandInServer(new PrintStream(printed, true, "UTF-8"));
        server.load(new File("target/classes"));
        server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
        return printed.toString("UTF-8");
    }

    /**
     * println ends every line with System.lineSeparator(), the last one included, so lines("a",
     * "b") gives "a\nb\n" on Unix and the comparison holds on any platform.
     */
    private static String lines(String... lines) {
        return String.join(System.lineSeparator(), lines) + System.lineSeparator();
    }

    @Test
    public void startsBindsItsCommandsAndWelcomesEveryJoinToEveryone() throws Exception {
        String server = ChatColor.GREEN + "This is a KitPvP server, to access kits type /kits or /kit <your kit>!";
        // Each join first sends the new player's welcome to everyone online, then the server line
        // to everyone, so Bob, who has no permission, still gets both; /kits and /kit typed bare
        // come from CONSOLE and are refused, each with its own wording.
        assertEquals(lines(
                "[INFO] KitPvP Plugin enabled!",
                "[INFO] This plugin is a 1.8 plugin made by PluginDev, All Rights Reserved",
                "[INFO] If you have any problems contact: support@kitpvp.example. Thank you for downloading  : )",
                "[Alice] " + ChatColor.GREEN + "Welcome: " + ChatColor.AQUA + "Alice",
                "[Alice] " + server,
                "[Alice] " + ChatColor.GREEN + "Welcome: " + ChatColor.AQUA + "Bob",
                "[Bob] " + ChatColor.GREEN + "Welcome: " + ChatColor.AQUA + "Bob",
                "[Alice] " + server,
                "[Bob] " + server,
                "[CONSOLE] Only players may exicute this command",
                "[CONSOLE] Only players can execute this command"),
                console("join Alice BasicKits.use", "join Bob", "/kits", "/kit"));
    }

    @Test
    public void kitsListsWhatThePermissionsAllow() throws Exception {
        // None holds no permission and gets the refusal; Both shows that holding both permissions
        // lists each kit once, the same as Upgraded alone.
        assertTrue(console("join Basic BasicKits.use", "join Upgraded UpgradedKits.use",
                "join Both BasicKits.use UpgradedKits.use", "join None",
                "Basic /kits", "Upgraded /kits", "Both /kits", "None /kits").endsWith(lines(
                "[Basic] Kits: KitPvP, KitArmour",
                "[Upgraded] Kits: KitPvP, KitArmour, KitUpgraded",
                "[Both] Kits: KitPvP, KitArmour, KitUpgraded",
                "[None] " + ChatColor.DARK_RED + "You don not have permission to use any kits.")));
    }

    @Test
    public void kitGivesTheStacksWithTheirNamesAndEnchantments() throws Exception {
        String pvp = " data 0 \"" + ChatColor.DARK_GREEN + "KitPvP ", up = " data 0 \"" + ChatColor.DARK_PURPLE + "KitUpgraded ";
        // inv prints filled slots in slot order, which is the order the items were added;
        // DURABILITY=4 is above the stub's maximum of 3, which addEnchantment would reject by
        // throwing.
        assertTrue(console("join Alice BasicKits.use", "join Bob UpgradedKits.use",
                "Alice /kit KitPvP", "Bob /kit KitUpgraded", "inv Alice", "inv Bob").endsWith(lines(
                "IRON_CHESTPLATE x1" + pvp + "Chestplate\" PROTECTION_ENVIRONMENTAL=2 DURABILITY=3",
                "IRON_HELMET x1" + pvp + "Helmet\" PROTECTION_PROJECTILE=2 DURABILITY=3",
                "IRON_LEGGINGS x1" + pvp + "Leggings\" PROTECTION_FIRE=2 DURABILITY=3",
                "IRON_BOOTS x1" + pvp + "Boots\" PROTECTION_FALL=2 DURABILITY=3",
                "DIAMOND_SWORD x1" + pvp + "Sword\" DAMAGE_ALL=3 DURABILITY=3",
                "GOLDEN_APPLE x16" + pvp + "Golden Apple\"",
                "DIAMOND_CHESTPLATE x1" + up + "Chestplate\" PROTECTION_ENVIRONMENTAL=4 DURABILITY=4",
                "DIAMOND_HELMET x1" + up + "Helmet\" PROTECTION_PROJECTILE=4 DURABILITY=4",
                "DIAMOND_LEGGINGS x1" + up + "Leggings\" PROTECTION_FIRE=4 DURABILITY=4",
                "DIAMOND_BOOTS x1" + up + "Boots\" PROTECTION_FALL=4 DURABILITY=4",
                "DIAMOND_SWORD x1" + up + "Sword\" DAMAGE_ALL=5 DURABILITY=4",
                "GOLDEN_APPLE x16" + up + "Golden Apple\"",
                "GOLDEN_APPLE x3 data 1 \"" + ChatColor.DARK_PURPLE + "KitUpgraded God Apple\"")));
    }

    @Test
    public void kitAnswersWhatItDoesNotGiveAndGivesNothing() throws Exception {
        // Every refusal gives one line, and the three inv lines add nothing after it, so no slot
        // was filled.
        assertTrue(console("join Alice BasicKits.use", "join Bob UpgradedKits.use", "join Carol",
                "Alice /kit", "Alice /kit KitUpgraded", "Carol /kit KitPvP", "Bob /kit Nope",
                "inv Alice", "inv Bob", "inv Carol").endsWith(lines(
                "[Alice] " + ChatColor.DARK_RED + "Not enough args for /kit <kit>",
                "[Alice] That is not a kit you have: KitPvP, KitArmour",
                "[Carol] you cannot use a kit",
                "[Bob] /kit <kit>")));
    }
}
