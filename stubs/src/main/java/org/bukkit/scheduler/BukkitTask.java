package org.bukkit.scheduler;

/**
 * Stand-in for Bukkit's BukkitTask (Spigot 1.8 API): a task that the scheduler holds.
 */
public interface BukkitTask {
}
