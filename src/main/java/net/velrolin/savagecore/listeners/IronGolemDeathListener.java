/*
 * Kills iron golems outright when lava damages them, and strips RED_ROSE items from their death
 * drops.
 */
package net.velrolin.savagecore.listeners;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class IronGolemDeathListener implements Listener {

    @EventHandler
    public void onIronGolemDeath(EntityDamageByBlockEvent event) {
        if (event.getEntityType() != EntityType.IRON_GOLEM) {
            return;
        }

        // Both flowing and still lava count; 10000 damage is far above an iron golem's usual 100
        // health, so one lava hit is fatal.
        if (event.getDamager().getType() == Material.STATIONARY_LAVA
                || event.getDamager().getType() == Material.LAVA) {
            ((LivingEntity) event.getEntity()).damage(10000);
        }
    }

    @EventHandler
    public void onIronGolemDrop(EntityDeathEvent event) {
        if (event.getEntity().getType() != EntityType.IRON_GOLEM) {
            return;
        }

        // Only RED_ROSE drops are removed; other drops stay in the list.
        event.getDrops().removeIf(drop -> drop.getType() == Material.RED_ROSE);

    }
}
