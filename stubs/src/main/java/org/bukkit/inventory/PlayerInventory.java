package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's PlayerInventory (Spigot 1.8 API).
 */
public interface PlayerInventory extends Inventory {
}
