package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Stand-in for Bukkit's Block (Spigot 1.8 API); standin.StandInBlock implements it.
 */
public interface Block {
    Material getType();

    void setType(Material type);

    BlockState getState();

    Block getRelative(BlockFace face);

    Location getLocation();

    Chunk getChunk();

    World getWorld();
}
