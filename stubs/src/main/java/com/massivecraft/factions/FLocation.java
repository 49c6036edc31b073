package com.massivecraft.factions;

import java.util.Objects;

import org.bukkit.Location;

/**
 * Stand-in for Factions' FLocation: a chunk of a world, the unit in which land is claimed.
 */
public class FLocation {
    private final String worldName;
    private final int x;
    private final int z;

    public FLocation(Location location) {
        worldName = location.getWorld().getName();
        x = location.getBlockX() >> 4;
        z = location.getBlockZ() >> 4;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FLocation)) return false;
        FLocation location = (FLocation) other;
        return worldName.equals(location.worldName) && x == location.x && z == location.z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(worldName, x, z);
    }
}
