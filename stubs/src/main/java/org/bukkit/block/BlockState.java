package org.bukkit.block;

import org.bukkit.material.MaterialData;

/**
 * Stand-in for Bukkit's BlockState (Spigot 1.8 API).
 */
public interface BlockState {
    MaterialData getData();
}
