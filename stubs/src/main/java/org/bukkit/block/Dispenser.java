package org.bukkit.block;

import org.bukkit.inventory.Inventory;

/**
 * Stand-in for Bukkit's Dispenser block state (Spigot 1.8 API).
 */
public interface Dispenser extends BlockState {
    Inventory getInventory();
}
