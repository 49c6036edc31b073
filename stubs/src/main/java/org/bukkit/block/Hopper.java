package org.bukkit.block;

import org.bukkit.inventory.Inventory;

/**
 * Stand-in for Bukkit's Hopper block state (Spigot 1.8 API).
 */
public interface Hopper extends BlockState {
    Inventory getInventory();
}
