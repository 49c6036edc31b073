package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Stand-in for Bukkit's PlayerInteractAtEntityEvent (Spigot 1.8 API).
 */
public class PlayerInteractAtEntityEvent extends PlayerEvent implements Cancellable {
    private final Entity clickedEntity;

    /**
     * Bukkit's also takes the clicked position as a Vector.
     */
    public PlayerInteractAtEntityEvent(Player who, Entity clickedEntity) {
        super(who);
        this.clickedEntity = clickedEntity;
    }

    public Entity getRightClicked() {
        return clickedEntity;
    }
}
