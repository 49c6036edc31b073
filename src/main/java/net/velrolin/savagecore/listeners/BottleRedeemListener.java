/*
 * Redeems tagged experience bottles. Interacting while holding an EXP_BOTTLE with the bottle NBT
 * key clears the held stack, grants levels for every bottle in it and sends a success message. The
 * same container blocks as for bank notes are skipped, so bottles can still be stored in them.
 */
package net.velrolin.savagecore.listeners;

import itemnbtapi.NBTItem;

import net.velrolin.savagecore.utils.Message;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class BottleRedeemListener implements Listener {

    @EventHandler
    public void onBottleRedeem(PlayerInteractEvent event) {
        if (event.getAction() == null
                || event.getItem() == null
                || ((event.getClickedBlock() != null) &&
                (event.getClickedBlock().getType() == Material.CHEST
                        || event.getClickedBlock().getType() == Material.HOPPER
                        || event.getClickedBlock().getType() == Material.TRAPPED_CHEST
                        || event.getClickedBlock().getType() == Material.ENDER_CHEST
                        || event.getClickedBlock().getType() == Material.DROPPER))) {
            return;
        }
        // Untagged bottles fail this test and are not cancelled, so they behave as usual.
        if (event.getMaterial() == Material.EXP_BOTTLE &&
                event.getItem().hasItemMeta() &&
                new NBTItem(event.getItem()).hasKey("bottle")) {

            // Cancelling keeps the tagged bottle from also being thrown.
            event.setCancelled(true);
            Player player = event.getPlayer();
            player.setItemInHand(new ItemStack(Material.AIR));
            // This adds 30 levels a bottle, not experience points; level 5 becomes 35.
            player.setLevel(event.getPlayer().getLevel() + 30 * event.getItem().getAmount());
            player.sendMessage(Message.REDEEM_SUCCESS.getMessage());
        }

    }
}
