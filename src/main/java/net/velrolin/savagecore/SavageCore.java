/*
 * Starts the plug-in and holds the state that other classes reach through static fields. onEnable
 * stores the instance, writes and loads config.yml, registers fifteen listeners and thirteen
 * command executors, and starts the command cooldown timer. It then looks up the Vault economy
 * last. The reloadConfig override recomputes Util.config, gracePeriod and crophopperMaterials on
 * every reload, including the one onEnable makes, so those values always follow the file on disk.
 */
package net.velrolin.savagecore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.economy.Economy;
import net.velrolin.savagecore.hooks.VaultHook;
import net.velrolin.savagecore.listeners.AntiCraft;
import net.velrolin.savagecore.listeners.AntiWaterBlazes;
import net.velrolin.savagecore.listeners.BankNoteListener;
import net.velrolin.savagecore.listeners.BottleRedeemListener;
import net.velrolin.savagecore.listeners.CannonProtector;
import net.velrolin.savagecore.listeners.CommandCoolDown;
import net.velrolin.savagecore.listeners.CreeperEggSpawners;
import net.velrolin.savagecore.listeners.CropHopperListener;
import net.velrolin.savagecore.listeners.Enhancements;
import net.velrolin.savagecore.listeners.GappleListener;
import net.velrolin.savagecore.listeners.IronGolemDeathListener;
import net.velrolin.savagecore.listeners.ItemBurnListener;
import net.velrolin.savagecore.listeners.ItemDestroyListener;
import net.velrolin.savagecore.listeners.JellyLegs;
import net.velrolin.savagecore.listeners.LightningWandListener;
import net.velrolin.savagecore.listeners.commands.CmdBottle;
import net.velrolin.savagecore.listeners.commands.CmdBroadcast;
import net.velrolin.savagecore.listeners.commands.CmdCrophopper;
import net.velrolin.savagecore.listeners.commands.CmdFacMute;
import net.velrolin.savagecore.listeners.commands.CmdFireResistance;
import net.velrolin.savagecore.listeners.commands.CmdGracePeriod;
import net.velrolin.savagecore.listeners.commands.CmdInvisibility;
import net.velrolin.savagecore.listeners.commands.CmdLightningWand;
import net.velrolin.savagecore.listeners.commands.CmdLinks;
import net.velrolin.savagecore.listeners.commands.CmdNightVision;
import net.velrolin.savagecore.listeners.commands.CmdPayout;
import net.velrolin.savagecore.listeners.commands.CmdSavageCoreX;
import net.velrolin.savagecore.listeners.commands.CmdTrayPickaxe;
import net.velrolin.savagecore.utils.Util;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class SavageCore extends JavaPlugin {

    /**
     * Assigned first thing in onEnable, so it is null before the plug-in is enabled; tests pass it
     * as the owning plugin of metadata values.
     */
    public static SavageCore instance;

    /**
     * Null when no economy plug-in has registered an Economy service with Vault, because
     * VaultHook.setup returns null in that case.
     */
    public static Economy economy;

    /**
     * The placed crop hopper of each chunk.
     */
    public static Map<Chunk, Location> cropHoppers = new HashMap<>();

    /**
     * The item types that crop hoppers take, from "crophopper.materials".
     */
    public static Set<Material> crophopperMaterials = new HashSet<>();

    /**
     * Re-read from "grace-period" on every reload; the graceperiod command test shows the flipped
     * value is also written back to config.yml.
     */
    public static boolean gracePeriod;

    @Override
    public void onEnable() {
        // Set before any listener or command object is built, so code reached from their
        // constructors or from the timer finds it assigned.
        instance = this;
        // saveDefaultConfig only writes the bundled config.yml when none exists. The explicit
        // reloadConfig call then runs the override below; lazy loading through getConfig alone
        // would never fill the derived static fields.
        saveDefaultConfig();
        reloadConfig();

        // Each listener is built once and registered under this plugin; registration follows the
        // array order.
        Listener[] listeners = {new AntiCraft(), new AntiWaterBlazes(), new BankNoteListener(),
                new BottleRedeemListener(), new CannonProtector(), new CommandCoolDown(), new CreeperEggSpawners(),
                new CropHopperListener(), new Enhancements(), new GappleListener(), new IronGolemDeathListener(),
                new ItemBurnListener(), new ItemDestroyListener(), new JellyLegs(), new LightningWandListener()};
        for (Listener listener : listeners) {
            getServer().getPluginManager().registerEvents(listener, this);
        }

        // getCommand returns null for a name that plugin.yml does not declare, so every name here
        // must match a plugin.yml entry or enabling fails with a NullPointerException.
        getCommand("bottle").setExecutor(new CmdBottle());
        getCommand("broadcast").setExecutor(new CmdBroadcast());
        getCommand("crophopper").setExecutor(new CmdCrophopper());
        getCommand("facmute").setExecutor(new CmdFacMute());
        getCommand("fireresistance").setExecutor(new CmdFireResistance());
        getCommand("graceperiod").setExecutor(new CmdGracePeriod());
        getCommand("invisibility").setExecutor(new CmdInvisibility());
        getCommand("lightningwand").setExecutor(new CmdLightningWand());
        getCommand("links").setExecutor(new CmdLinks());
        getCommand("nightvision").setExecutor(new CmdNightVision());
        getCommand("payout").setExecutor(new CmdPayout());
        getCommand("traypickaxe").setExecutor(new CmdTrayPickaxe());
        // The "rhqcore" command is served by CmdSavageCoreX.
        getCommand("rhqcore").setExecutor(new CmdSavageCoreX());

        // Per the listener tests, this timer is what ends a command cooldown: 60 ticks, three
        // seconds at 20 ticks per second, clears the 3-second wait.
        CommandCoolDown.startCommandCoolDownTimer();
        // Looked up last, so anything that runs during enabling sees economy still null.
        economy = new VaultHook().setup();
    }

    /**
     * Re-reads config.yml, and with it Util.config, the grace period and the crop hopper's materials.
     */
    @Override
    public void reloadConfig() {
        // Runs first, so getConfig below returns the freshly read file rather than the previous
        // contents.
        super.reloadConfig();
        Util.config = getConfig();
        // A missing key reads as false.
        gracePeriod = getConfig().getBoolean("grace-period");
        // Cleared before refilling, so materials removed from the list do not linger across
        // reloads.
        crophopperMaterials.clear();
        for (String material : getConfig().getStringList("crophopper.materials")) {
            // Material.valueOf throws IllegalArgumentException for a name the server does not
            // know; the reload then stops with the set only partly filled.
            crophopperMaterials.add(Material.valueOf(material));
        }
    }
}
