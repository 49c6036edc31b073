package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

/**
 * Stand-in for Bukkit's EntityCombustEvent (Spigot 1.8 API).
 */
public class EntityCombustEvent extends EntityEvent implements Cancellable {
    /**
     * There is no burn duration, unlike Bukkit's event.
     */
    public EntityCombustEvent(Entity combustee) {
        super(combustee);
    }
}
