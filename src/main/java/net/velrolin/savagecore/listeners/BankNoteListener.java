/*
 * Redeems paper bank notes. Interacting while holding paper tagged with the banknote NBT key
 * removes the held stack, deposits its stored value times the stack size through the plugin's
 * economy, and reports the formatted sum. Interactions on chests, hoppers, trapped chests, ender
 * chests and droppers are ignored, so notes can be put into those containers.
 */
package net.velrolin.savagecore.listeners;

import itemnbtapi.NBTItem;

import java.text.NumberFormat;

import net.velrolin.savagecore.SavageCore;
import net.velrolin.savagecore.utils.Message;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class BankNoteListener implements Listener {


    @EventHandler
    public void onBankNoteUse(PlayerInteractEvent event) {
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
        // hasItemMeta is checked first, so plain paper is never wrapped in an NBTItem.
        if (event.getMaterial() == Material.PAPER &&
                event.getItem().hasItemMeta() &&
                new NBTItem(event.getItem()).hasKey("banknote")) {

            // Cancelling keeps the interaction from also acting on the clicked block.
            event.setCancelled(true);
            Player player = event.getPlayer();
            // The whole held stack is removed, not one note.
            player.setItemInHand(new ItemStack(Material.AIR));

            // The event still references the original stack, so the value can be read after the
            // hand is cleared; each note in the stack pays it.
            Integer value = new NBTItem(event.getItem()).getInteger("value") * event.getItem().getAmount();
            SavageCore.economy.depositPlayer(player, value);
            // Example: three notes of value 1000 deposit 3000, which NumberFormat prints with the
            // default locale's grouping, such as 3,000.
            player.sendMessage(Message.BANKNOTE_REDEEM.getMessage()
                    .replace("{worth}", NumberFormat.getInstance().format(value)));
        }

    }
}
