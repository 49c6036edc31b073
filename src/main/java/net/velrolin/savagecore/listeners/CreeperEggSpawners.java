/*
 * Lets a player use a creeper spawn egg on a spawner block to spawn a creeper on top of it. One
 * egg is used up and the interaction is cancelled, so the vanilla use of the egg does not happen.
 */
package net.velrolin.savagecore.listeners;

import java.util.HashSet;

import net.velrolin.savagecore.utils.MultiversionMaterials;
import net.velrolin.savagecore.utils.Util;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class CreeperEggSpawners implements Listener {

    @EventHandler
    public void creeperEggSpawner(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        // Only air counts as see-through and the search reaches 8 blocks; the block found, not the
        // clicked block, sets where the creeper appears.
        HashSet<Material> transparent = new HashSet<>();
        transparent.add(Material.AIR);
        Block block = p.getTargetBlock(transparent, 8);

        if (((e.getClickedBlock() != null) && e.getItem() != null) &&
                e.getClickedBlock().getType() == MultiversionMaterials.SPAWNER.parseMaterial()
                && e.getItem().getType() == MultiversionMaterials.CREEPER_SPAWN_EGG.parseMaterial()) {


            // consume creeper item.
            Util.consumeItem(p, 1, MultiversionMaterials.CREEPER_SPAWN_EGG.parseMaterial());

            // spawn creeper entity
            p.getWorld().spawnEntity(block.getLocation().add(.5, 1, .5), EntityType.CREEPER);
            e.setCancelled(true);

        }
    }
}
