package org.bukkit.metadata;

/**
 * Stand-in for Bukkit's MetadataValue (Spigot 1.8 API).
 */
public interface MetadataValue {
    String asString();
}
