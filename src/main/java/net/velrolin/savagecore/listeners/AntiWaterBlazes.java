/*
 * Cancels drowning damage to blazes, so they survive in water; events an earlier listener has
 * already cancelled are skipped.
 */
package net.velrolin.savagecore.listeners;

import org.bukkit.entity.Blaze;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class AntiWaterBlazes implements Listener {

    @EventHandler
    public void onBlazeDamage(EntityDamageEvent entityDamageEvent) {
        // Returning early leaves an already cancelled event as it is.
        if (entityDamageEvent.isCancelled()) return;

        if (entityDamageEvent.getEntity() instanceof Blaze) {
            if (entityDamageEvent.getCause().equals(EntityDamageEvent.DamageCause.DROWNING)) {
                entityDamageEvent.setCancelled(true);
            }
        }

    }

}
