package org.bukkit.entity;

/**
 * Stand-in for Bukkit's Creeper (Spigot 1.8 API).
 */
public interface Creeper extends LivingEntity {
    boolean isPowered();

    void setPowered(boolean value);
}
