/*
 * Makes crop hoppers collect crop drops in their chunk. Placing a hopper tagged crophopper stores
 * its location in SavageCore.cropHoppers under its chunk. Breaking a stored hopper gives a new
 * crop hopper item in place of the normal drop. Items whose type is in
 * SavageCore.crophopperMaterials that spawn in a stored chunk go into that hopper. The map keeps
 * one location per chunk, so a second crop hopper placed in a chunk replaces the first entry.
 */
package net.velrolin.savagecore.listeners;

import itemnbtapi.NBTItem;

import net.velrolin.savagecore.SavageCore;
import net.velrolin.savagecore.listeners.commands.CmdCrophopper;
import net.velrolin.savagecore.utils.Message;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Hopper;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;

public class CropHopperListener implements Listener {

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        if (event.getPlayer() == null
                || event.getItemInHand() == null
                || event.getBlockPlaced() == null) {
            return;
        }
        if (event.getItemInHand().getType() == Material.HOPPER &&
                event.getItemInHand().hasItemMeta() &&
                new NBTItem(event.getItemInHand()).hasKey("crophopper")) {
            // The entry is keyed by the placed block's chunk and is what onItemDrop looks up
            // later.
            SavageCore.cropHoppers.put(event.getBlock().getChunk(), event.getBlock().getLocation());
            event.getPlayer().sendMessage(Message.CROPHOPPER_PLACE.getMessage());
        }

    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        if (event.getPlayer() == null
                || event.getBlock() == null
                || event.getBlock().getType() != Material.HOPPER) {
            return;
        }

        // This searches every stored location, so the cost grows with the number of tracked
        // hoppers.
        if (SavageCore.cropHoppers.values().contains(event.getBlock().getLocation())) {
            Location location = event.getBlock().getLocation();

            // Cancelling and then setting the block to air removes the hopper without its normal
            // drop, an untagged hopper, so only the crop hopper item below drops.
            event.setCancelled(true);
            event.getBlock().setType(Material.AIR);
            event.getPlayer().sendMessage(Message.CROPHOPPER_BREAK.getMessage());
            // Removing through values() deletes the map entry whose value equals this location.
            SavageCore.cropHoppers.values().remove(location);
            location.getWorld().dropItemNaturally(location,
                    CmdCrophopper.createCropHopperItem(1));
        }

    }

    @EventHandler
    public void onItemDrop(ItemSpawnEvent event) {
        // Items whose type is not in crophopperMaterials are left alone, as are chunks with no
        // tracked hopper.
        if (event.getEntity() == null
                || event.getEntity().getItemStack() == null
                || (!SavageCore.crophopperMaterials.contains(event.getEntity().getItemStack().getType()))
                || !SavageCore.cropHoppers.containsKey(event.getLocation().getChunk())) {
            return;
        }
        Location location = event.getLocation();
        // A tracked location that no longer holds a hopper, such as one blown up, is dropped from
        // the map and the item spawns.
        Block hopperBlock = location.getWorld()
                .getBlockAt(SavageCore.cropHoppers.get(location.getChunk()));
        BlockState hopperState = hopperBlock.getState();
        if (!(hopperState instanceof Hopper)) {
            SavageCore.cropHoppers.remove(location.getChunk());
            return;
        }
        // addItem returns what did not fit, keyed by argument index, so index 0 is the leftover of
        // the one stack passed, or null when it all fit. Example: a hopper with room for 10 wheat
        // given a stack of 16 leaves 6, which spawn.
        ItemStack leftOver = ((Hopper)hopperState)
                .getInventory()
                .addItem(event.getEntity().getItemStack()).get(0);
        // Cancelling the spawn keeps the item from also lying on the ground; what a full hopper
        // cannot take spawns instead.
        if (leftOver == null) event.setCancelled(true);
        else event.getEntity().setItemStack(leftOver);


    }
}
