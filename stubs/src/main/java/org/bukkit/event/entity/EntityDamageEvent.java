package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

/**
 * Stand-in for Bukkit's EntityDamageEvent (Spigot 1.8 API).
 */
public class EntityDamageEvent extends EntityEvent implements Cancellable {
    /**
     * Unlike Bukkit's event, this one has no damage amount and fewer causes.
     */
    private final DamageCause cause;

    public EntityDamageEvent(Entity damagee, DamageCause cause) {
        super(damagee);
        this.cause = cause;
    }

    public DamageCause getCause() {
        return cause;
    }

    public enum DamageCause {
        BLOCK_EXPLOSION, DROWNING, ENTITY_EXPLOSION, FALL, FIRE, FIRE_TICK, LAVA, SUFFOCATION
    }
}
