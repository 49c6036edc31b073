package org.bukkit.entity;

import org.bukkit.OfflinePlayer;

/**
 * Stand-in for Bukkit's Player (Spigot 1.8 API); standin.StandInPlayer implements it.
 */
public interface Player extends HumanEntity, OfflinePlayer {
    int getLevel();

    void setLevel(int level);

    /**
     * Says a line as the player; the stand-in server takes only command lines, starting with '/'.
     */
    void chat(String message);
}
