package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

/**
 * Stand-in for Bukkit's EntityDamageByBlockEvent (Spigot 1.8 API).
 */
public class EntityDamageByBlockEvent extends EntityDamageEvent {
    private final Block damager;

    /**
     * Unlike Bukkit's, this takes no damage amount.
     */
    public EntityDamageByBlockEvent(Block damager, Entity damagee, DamageCause cause) {
        super(damagee, cause);
        this.damager = damager;
    }

    public Block getDamager() {
        return damager;
    }
}
