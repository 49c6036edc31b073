package org.bukkit;

import java.util.UUID;

/**
 * Stand-in for Bukkit's OfflinePlayer (Spigot 1.8 API): what Vault's economy keys balances by.
 */
public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();
}
