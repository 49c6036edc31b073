package org.bukkit.event.block;

/**
 * Stand-in for Bukkit's Action (Spigot 1.8 API): how a player interacts.
 */
public enum Action {
    LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK, LEFT_CLICK_AIR, RIGHT_CLICK_AIR, PHYSICAL
}
