package org.bukkit.entity;

/**
 * Stand-in for Bukkit's Horse (Spigot 1.8 API).
 */
public interface Horse extends LivingEntity {
}
