package org.bukkit.entity;

/**
 * Stand-in for Bukkit's TNTPrimed (Spigot 1.8 API).
 */
public interface TNTPrimed extends Entity {
}
