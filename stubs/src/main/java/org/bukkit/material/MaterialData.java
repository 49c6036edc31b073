package org.bukkit.material;

/**
 * Stand-in for Bukkit's MaterialData (Spigot 1.8 API): the legacy data of a block.
 */
public class MaterialData {
}
