package org.bukkit.entity;

/**
 * Stand-in for Bukkit's EntityType (Spigot 1.8 API): the kinds of entity the project meets.
 */
public enum EntityType {
    DROPPED_ITEM(Item.class), PRIMED_TNT(TNTPrimed.class), CREEPER(Creeper.class), BLAZE(Blaze.class),
    IRON_GOLEM(IronGolem.class), HORSE(Horse.class), PLAYER(Player.class);

    private final Class<? extends Entity> clazz;

    EntityType(Class<? extends Entity> clazz) {
        this.clazz = clazz;
    }

    public Class<? extends Entity> getEntityClass() {
        return clazz;
    }
}
