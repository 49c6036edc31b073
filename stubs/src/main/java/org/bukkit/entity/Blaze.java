package org.bukkit.entity;

/**
 * Stand-in for Bukkit's Blaze (Spigot 1.8 API).
 */
public interface Blaze extends LivingEntity {
}
