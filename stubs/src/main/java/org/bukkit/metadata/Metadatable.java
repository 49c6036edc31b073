package org.bukkit.metadata;

import java.util.List;

/**
 * Stand-in for Bukkit's Metadatable (Spigot 1.8 API).
 */
public interface Metadatable {
    void setMetadata(String metadataKey, MetadataValue newMetadataValue);

    List<MetadataValue> getMetadata(String metadataKey);
}
