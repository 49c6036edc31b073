/*
 * Removes creepers that take drowning or suffocation damage, and stops players without
 * vestacore.horsemount from mounting horses.
 */
package net.velrolin.savagecore.listeners;

import net.velrolin.savagecore.utils.Message;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.spigotmc.event.entity.EntityMountEvent;

public class Enhancements implements Listener
{
    @EventHandler
    public void onCreeperDrown(EntityDamageEvent entityDamageEvent)
    {
        // The creeper is removed outright rather than killed, so it neither drops items nor
        // explodes.
        if (entityDamageEvent.getEntity().getType().equals(EntityType.CREEPER))
        {
            if (entityDamageEvent.getCause().equals(EntityDamageEvent.DamageCause.DROWNING) || entityDamageEvent.getCause().equals(EntityDamageEvent.DamageCause.SUFFOCATION))
            {
                entityDamageEvent.getEntity().remove();
            }
        }
    }

    /**
     * HIGHEST priority runs this after other listeners have handled the mount; riders that are not
     * players are never blocked.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void AntiHorseGlitch(EntityMountEvent entityMountEvent)
    {
        if (!isPlayer(entityMountEvent.getEntity())) return;
        if (entityMountEvent.getEntity().hasPermission("vestacore.horsemount")) return;

        // Only Horse mounts are denied; other vehicles are allowed.
        if (entityMountEvent.getMount() instanceof Horse)
        {
            entityMountEvent.getEntity().sendMessage(Message.CANNOT_MOUNT_HORSE.getMessage());
            entityMountEvent.setCancelled(true);
        }
    }

    private boolean isPlayer(Entity ent)
    {
        return ent instanceof Player;
    }
}
