package org.bukkit.material;

import org.bukkit.block.BlockFace;

/**
 * Stand-in for Bukkit's Dispenser material data (Spigot 1.8 API): the way a dispenser faces.
 */
public class Dispenser extends MaterialData {
    private final BlockFace facing;

    public Dispenser(BlockFace direction) {
        this.facing = direction;
    }

    public BlockFace getFacing() {
        return facing;
    }
}
