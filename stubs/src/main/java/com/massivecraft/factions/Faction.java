package com.massivecraft.factions;

import java.util.ArrayList;

import org.bukkit.entity.Player;

/**
 * Stand-in for Factions' Faction; standin.StandInFaction implements it.
 */
public interface Faction {
    String getId();

    String getTag();

    boolean isWilderness();

    boolean isSafeZone();

    boolean isWarZone();

    ArrayList<Player> getOnlinePlayers();
}
