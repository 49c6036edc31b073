package standin;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Dispenser;
import org.bukkit.block.Hopper;
import org.bukkit.inventory.Inventory;
import org.bukkit.material.MaterialData;

/**
 * The stand-in server's block: its type, its legacy data and, for a container, its inventory.
 */
public class StandInBlock implements Block {
    private final StandInWorld world;
    private final int x;
    private final int y;
    private final int z;
    private Material type = Material.AIR;
    private StandInInventory inventory = new StandInInventory(9);
    /**
     * The legacy data, such as the way a dispenser faces; null stands for the type's plain data.
     */
    public MaterialData data;

    StandInBlock(StandInWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Material getType() {
        return type;
    }

    /**
     * A new type comes with plain data and, for a container, an empty inventory.
     */
    @Override
    public void setType(Material type) {
        this.type = type;
        data = null;
        inventory = new StandInInventory(9);
    }

    @Override
    public BlockState getState() {
        switch (type) {
            case DISPENSER:
                return new DispenserState();
            case HOPPER:
                return new HopperState();
            default:
                return new State();
        }
    }

    @Override
    public Block getRelative(BlockFace face) {
        return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    @Override
    public Chunk getChunk() {
        return world.getChunkAt(getLocation());
    }

    @Override
    public World getWorld() {
        return world;
    }

    private class State implements BlockState {
        @Override
        public MaterialData getData() {
            return data == null ? new MaterialData() : data;
        }

        public Inventory getInventory() {
            return inventory;
        }
    }

    private class DispenserState extends State implements Dispenser {
    }

    private class HopperState extends State implements Hopper {
    }
}
