package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.entity.EntityEvent;

/**
 * Stand-in for Spigot's EntityMountEvent (Spigot 1.8 API): an entity getting on a mount.
 */
public class EntityMountEvent extends EntityEvent implements Cancellable {
    private final Entity mount;

    public EntityMountEvent(Entity what, Entity mount) {
        super(what);
        this.mount = mount;
    }

    public Entity getMount() {
        return mount;
    }
}
