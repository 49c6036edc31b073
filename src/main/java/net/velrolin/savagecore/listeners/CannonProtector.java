/*
 * Replaces each dispenser TNT launch with primed TNT that this code spawns itself. That TNT is
 * tagged with the id of the faction claim it starts in. An explosion of tagged TNT is cancelled
 * when any block it would break lies in that same faction's claim. The dispense handler removes
 * one TNT from the dispenser and cancels the event, so the vanilla launch does not also happen.
 * The explosion check also needs Cannon-Protector-Enabled set in config.
 */
package net.velrolin.savagecore.listeners;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.Faction;

import net.velrolin.savagecore.SavageCore;
import net.velrolin.savagecore.utils.Util;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Dispenser;
import org.bukkit.entity.Entity;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

public class CannonProtector implements Listener {


    @EventHandler
    public void spawn(BlockDispenseEvent e) {
        Block block = e.getBlock();
        ItemStack item = e.getItem();
        if (item.getType().equals(Material.TNT)) {
            if (block.getState() instanceof Dispenser) {
                Dispenser dispenser = (Dispenser) block.getState();
                Inventory i = dispenser.getInventory();
                // Because the event is cancelled below, the dispenser would keep its TNT, so one
                // is taken from its inventory here.
                Util.consumeItem(i, 1, Material.TNT);
                // The facing comes from the legacy material data of the dispenser block state and
                // gives the side the dispenser points to.
                BlockFace targetFace = ((org.bukkit.material.Dispenser) block.getState().getData()).getFacing();

                // Adding half a block on X and Z centres the TNT on the block in front of the
                // dispenser.
                TNTPrimed tntPrimed = block.getWorld().spawn(block.getRelative(targetFace).getLocation().clone().add(.5, 0, .5), TNTPrimed.class);

                FLocation fLocation = new FLocation(tntPrimed.getLocation());

                Faction faction = Board.getInstance().getFactionAt(fLocation);

                // Only TNT spawned inside a player faction's claim is tagged; TNT spawned in
                // wilderness, war zone or safe zone carries no owner and is never protected.
                if (faction != null && !faction.isWilderness() && !faction.isWarZone() && !faction.isSafeZone())
                    tntPrimed.setMetadata("penis", new FixedMetadataValue(SavageCore.instance, faction.getId()));
                e.setCancelled(true);
            }

        }

    }


    /**
     * HIGH priority runs this after lower-priority listeners have handled the event.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void explode(EntityExplodeEvent e) {
        Entity entity = e.getEntity();
        if (entity instanceof TNTPrimed) {
            TNTPrimed tntPrimed = (TNTPrimed) entity;
            if (tntPrimed.getMetadata("penis") != null && SavageCore.instance.getConfig().getBoolean("Cannon-Protector-Enabled")) {
                // Untagged TNT yields an empty metadata list, so this check skips it.
                if (tntPrimed.getMetadata("penis").size() > 0) {
                    String facID = tntPrimed.getMetadata("penis").get(0).asString();
                    // Prints the owning faction's id to the console on each tagged explosion.
                    Bukkit.getConsoleSender().sendMessage(facID);
                    for (Block block : e.blockList()) {
                        if (block != null) {
                            FLocation fLocation = new FLocation(block.getLocation());

                            Faction faction = Board.getInstance().getFactionAt(fLocation);

                            // One block in the owner's claim cancels the whole explosion, so no
                            // listed block breaks, not even blocks in other claims. Example: TNT
                            // tagged with id 7 whose blast list holds one block in faction 7's
                            // land does no block damage at all.
                            if (facID.equalsIgnoreCase(faction.getId())) {
                                e.setCancelled(true);
                                return;
                            }
                        }
                    }
                }


            }
        }

    }


}
