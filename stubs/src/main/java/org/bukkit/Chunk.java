package org.bukkit;

/**
 * Stand-in for Bukkit's Chunk (Spigot 1.8 API). The project only uses chunks as map keys; a world
 * hands out one object for each chunk.
 */
public interface Chunk {
}
