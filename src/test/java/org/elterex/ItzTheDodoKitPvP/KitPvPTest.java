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

    private static String console(String... lines) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        StandInServer server = new StandInServer(new PrintStream(printed, true, "UTF-8"));
        server.load(new File("target/classes"));
        server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
        return printed.toString("UTF-8");
    }

    private static String lines(String... lines) {
        return String.join(System.lineSeparator(), lines) + System.lineSeparator();
    }

    @Test
    public void startsBindsItsCommandsAndWelcomesEveryJoinToEveryone() throws Exception {
        String server = ChatColor.GREEN + "This is a KitPvP server, to access kits type /kits or /kit <your kit>!";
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
        assertTrue(console("join Basic BasicKits.use", "join Upgraded UpgradedKits.use",
                "join Both BasicKits.use UpgradedKits.use", "join None",
                "Basic /kits", "Upgraded /kits", "Both /kits", "None /kits").endsWith(lines(
                "[Basic] Kits: KitPvP, KitArmour",
                "[Upgraded] Kits: KitPvP, KitArmour, KitUpgraded",
                "[Both] Kits: KitPvP, KitArmour, KitUpgraded",
                "[None] " + ChatColor.DARK_RED + "You don not have permission to use any kits.")));
    }
}
