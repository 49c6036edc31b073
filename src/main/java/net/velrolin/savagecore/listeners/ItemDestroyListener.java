/*
 * Protects dropped items of configured types from fire or lava damage and from explosion damage,
 * using two separate lists read from Util.config.
 */
package net.velrolin.savagecore.listeners;

import java.util.List;

import net.velrolin.savagecore.utils.Util;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class ItemDestroyListener implements Listener {

    @EventHandler
    public void onEntityDamage(EntityDamageEvent e) {
        // Both lists are read on every damage event, even when the entity is not an item.
        List<String> lavaburnDenyItems = Util.config.getStringList("lavaburn-deny.Item-List");
        List<String> explosionDenyItems = Util.config.getStringList("explosion-deny.Item-List");
        Entity ent = e.getEntity();
        if (ent instanceof Item) {
            Item item = (Item) ent;
            // Entries must match the Material enum name that toString gives, such as DIAMOND; the
            // match is case-sensitive.
            if ((e.getCause() == EntityDamageEvent.DamageCause.LAVA || e.getCause() == EntityDamageEvent.DamageCause.FIRE_TICK || e.getCause() == EntityDamageEvent.DamageCause.FIRE) && lavaburnDenyItems.contains(item.getItemStack().getType().toString())){
                e.setCancelled(true);
            }
            if ((e.getCause() == EntityDamageEvent.DamageCause.BLOCK_EXPLOSION || e.getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION) && explosionDenyItems.contains(item.getItemStack().getType().toString())) {
                e.setCancelled(true);
            }
        }
    }
}
