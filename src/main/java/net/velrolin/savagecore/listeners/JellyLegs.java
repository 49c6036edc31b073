/*
 * Cancels fall damage for players whose names are in the public jellyLegs set.
 */
package net.velrolin.savagecore.listeners;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class JellyLegs implements Listener {

    /**
     * Entries are compared with Entity.getName, case-sensitively; code outside this class can add
     * or remove names.
     */
    public static Set<String> jellyLegs = new HashSet<>();

    @EventHandler
    public void onFall(EntityDamageEvent event) {
        if (event.getCause() != EntityDamageEvent.DamageCause.FALL
                || event.getEntity().getType() != EntityType.PLAYER) {
            return;
        }

        if (jellyLegs.contains(event.getEntity().getName())) {
            event.setCancelled(true);
        }

    }
}
