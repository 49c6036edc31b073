package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's Recipe (Spigot 1.8 API).
 */
public interface Recipe {
    ItemStack getResult();
}
