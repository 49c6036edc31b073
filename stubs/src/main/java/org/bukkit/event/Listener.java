package org.bukkit.event;

/**
 * Stand-in for Bukkit's Listener (Spigot 1.8 API).
 */
public interface Listener {
}
