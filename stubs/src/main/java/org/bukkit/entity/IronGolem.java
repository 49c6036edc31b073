package org.bukkit.entity;

/**
 * Stand-in for Bukkit's IronGolem (Spigot 1.8 API).
 */
public interface IronGolem extends LivingEntity {
}
