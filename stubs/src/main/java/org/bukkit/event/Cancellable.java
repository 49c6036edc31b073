package org.bukkit.event;

/**
 * Stand-in for Bukkit's Cancellable (Spigot 1.8 API).
 */
public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
