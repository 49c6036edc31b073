package standin;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The stand-in server's entity, with one nested class for each kind the project meets.
 */
public class StandInEntity implements Entity {
    private final EntityType type;
    protected Location location;
    private final UUID uniqueId = UUID.randomUUID();
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();
    private boolean dead;

    StandInEntity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    /**
     * Any other type throws here, where a server spawns most types.
     */
    static StandInEntity create(EntityType type, Location location) {
        switch (type) {
            case PRIMED_TNT:
                return new Tnt(location);
            case CREEPER:
                return new CreeperEntity(location);
            case BLAZE:
                return new BlazeEntity(location);
            case IRON_GOLEM:
                return new Golem(location);
            case HORSE:
                return new HorseEntity(location);
            default:
                throw new IllegalArgumentException("Cannot spawn " + type);
        }
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public String getName() {
        return type.name();
    }

    @Override
    public void sendMessage(String message) {
    }

    @Override
    public boolean hasPermission(String name) {
        return false;
    }

    @Override
    public void remove() {
        dead = true;
        ((StandInWorld) getWorld()).remove(this);
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    /**
     * One value a key, whoever sets it; Bukkit keeps one per owning plug-in.
     */
    @Override
    public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
        metadata.put(metadataKey, Collections.singletonList(newMetadataValue));
    }

    @Override
    public List<MetadataValue> getMetadata(String metadataKey) {
        return metadata.getOrDefault(metadataKey, Collections.emptyList());
    }

    public static class Living extends StandInEntity implements LivingEntity {
        /**
         * Every kind starts at 20, though a server gives an iron golem 100.
         */
        private double health = 20;
        private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();

        Living(EntityType type, Location location) {
            super(type, location);
        }

        /**
         * No damage event fires, and at zero health the entity, a player too, is removed at once;
         * a server lets it die instead.
         */
        @Override
        public void damage(double amount) {
            health -= amount;
            if (health <= 0) remove();
        }

        /**
         * Walks from the eyes in the direction looked in, to the first block that is not transparent,
         * or the block maxDistance away.
         */
        @Override
        public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
            // Eyes are 1.62 up for every kind, not each entity's own eye height as on a server.
            Location eyes = getLocation().add(0, 1.62, 0);
            double yaw = Math.toRadians(eyes.getYaw());
            double pitch = Math.toRadians(eyes.getPitch());
            double x = -Math.sin(yaw) * Math.cos(pitch);
            double y = -Math.sin(pitch);
            double z = Math.cos(yaw) * Math.cos(pitch);
            Block block = eyes.getBlock();
            // A null set throws here; Bukkit takes null as air only.
            for (double distance = 0; distance <= maxDistance && transparent.contains(block.getType()); distance += 0.05) {
                block = eyes.clone().add(x * distance, y * distance, z * distance).getBlock();
            }
            return block;
        }

        @Override
        public boolean hasPotionEffect(PotionEffectType type) {
            return effects.containsKey(type);
        }

        @Override
        public boolean addPotionEffect(PotionEffect effect) {
            // Replaces and returns true, and never runs out; Bukkit's returns false if the type is
            // already on.
            effects.put(effect.getType(), effect);
            return true;
        }

        @Override
        public void removePotionEffect(PotionEffectType type) {
            effects.remove(type);
        }
    }

    public static class CreeperEntity extends Living implements Creeper {
        private boolean powered;

        CreeperEntity(Location location) {
            super(EntityType.CREEPER, location);
        }

        @Override
        public boolean isPowered() {
            return powered;
        }

        @Override
        public void setPowered(boolean value) {
            powered = value;
        }
    }

    public static class BlazeEntity extends Living implements Blaze {
        BlazeEntity(Location location) {
            super(EntityType.BLAZE, location);
        }
    }

    public static class Golem extends Living implements IronGolem {
        Golem(Location location) {
            super(EntityType.IRON_GOLEM, location);
        }
    }

    public static class HorseEntity extends Living implements Horse {
        HorseEntity(Location location) {
            super(EntityType.HORSE, location);
        }
    }

    public static class Tnt extends StandInEntity implements TNTPrimed {
        Tnt(Location location) {
            super(EntityType.PRIMED_TNT, location);
        }
    }

    public static class Dropped extends StandInEntity implements Item {
        private ItemStack itemStack;

        Dropped(Location location, ItemStack itemStack) {
            super(EntityType.DROPPED_ITEM, location);
            this.itemStack = itemStack;
        }

        @Override
        public ItemStack getItemStack() {
            return itemStack;
        }

        @Override
        public void setItemStack(ItemStack stack) {
            itemStack = stack;
        }
    }
}
