package net.velrolin.savagecore.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Util {

    /**
     * The plug-in's live config; SavageCore sets it again on every reload.
     */
    public static FileConfiguration config;

    /**
     * Translates '&' colour codes.
     */
    public static String color(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    public static List<String> color(List<String> strings) {
        List<String> colored = new ArrayList<>();
        for (String string : strings) {
            colored.add(color(string));
        }
        return colored;
    }

    /**
     * Replaces the placeholder in each line.
     */
    public static List<String> replaceinList(List<String> list, String placeholder, String replacement) {
        List<String> replaced = new ArrayList<>();
        for (String line : list) {
            replaced.add(line.replace(placeholder, replacement));
        }
        return replaced;
    }

    /**
     * Adds the item to the player's inventory; what does not fit drops at the player's feet.
     */
    public static void giveItem(Player player, ItemStack item) {
        player.getInventory().addItem(item).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
    }

    public static void consumeItem(Player player, int amount, Material material) {
        consumeItem(player.getInventory(), amount, material);
    }

    /**
     * Takes up to amount items of the material from the inventory, first slots first.
     */
    public static void consumeItem(Inventory inventory, int amount, Material material) {
        ItemStack[] contents = inventory.getContents();
        for (int slot = 0; slot < contents.length && amount > 0; slot++) {
            ItemStack stack = contents[slot];
            if (stack == null || stack.getType() != material) continue;
            int taken = Math.min(amount, stack.getAmount());
            amount -= taken;
            if (taken == stack.getAmount()) {
                inventory.setItem(slot, null);
            } else {
                stack.setAmount(stack.getAmount() - taken);
            }
        }
    }
}
