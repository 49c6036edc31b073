package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The stand-in server's world: blocks made on first use (air), one object a chunk, and entities.
 */
public class StandInWorld implements World {
    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final Map<List<Integer>, Chunk> chunks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public StandInWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new StandInBlock(this, x, y, z));
    }

    @Override
    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    @Override
    public Chunk getChunkAt(Location location) {
        return chunks.computeIfAbsent(Arrays.asList(location.getBlockX() >> 4, location.getBlockZ() >> 4),
                key -> new Chunk() { });
    }

    @Override
    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        for (EntityType type : EntityType.values()) {
            if (type.getEntityClass() == clazz) return clazz.cast(spawnEntity(location, type));
        }
        throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        return add(StandInEntity.create(type, location.clone()));
    }

    /**
     * The item lies there unless a listener cancels its ItemSpawnEvent.
     */
    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        // The item is placed at the exact given location, unlike CraftBukkit, which adds a small
        // random offset.
        StandInEntity.Dropped dropped = new StandInEntity.Dropped(location.clone(), item.clone());
        ItemSpawnEvent event = new ItemSpawnEvent(dropped);
        Bukkit.getServer().getPluginManager().callEvent(event);
        return event.isCancelled() ? dropped : add(dropped);
    }

    <T extends Entity> T add(T entity) {
        entities.add(entity);
        return entity;
    }

    void remove(Entity entity) {
        entities.remove(entity);
    }
}
