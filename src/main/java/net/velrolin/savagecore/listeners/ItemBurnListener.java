/*
 * Cancels every combustion of dropped item entities, so items never catch fire; other entities
 * burn as usual.
 */
package net.velrolin.savagecore.listeners;

import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityCombustEvent;

public class ItemBurnListener implements Listener {

    @EventHandler
    public void onItemBurnListener(EntityCombustEvent event) {
        if (!(event.getEntity() instanceof Item)) {
            return;
        }
        event.setCancelled(true);
    }
}
