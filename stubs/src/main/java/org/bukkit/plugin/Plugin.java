package org.bukkit.plugin;

/**
 * Stand-in for Bukkit's Plugin (Spigot 1.8 API): the owner of listeners, tasks and metadata.
 */
public interface Plugin {
}
