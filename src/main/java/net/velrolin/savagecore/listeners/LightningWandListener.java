/*
 * Lets a stick with an NBT durability tag charge a creeper when used on it. A durability of -1
 * means unlimited uses. Otherwise each use lowers it by one and the stick is removed at zero.
 * Above zero, the lore is rebuilt from lightningwand.item.lore with the new count, and the hand
 * gets a copy with the updated tag.
 */
package net.velrolin.savagecore.listeners;

import itemnbtapi.NBTItem;

import net.velrolin.savagecore.SavageCore;
import net.velrolin.savagecore.utils.Util;

import org.bukkit.Material;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LightningWandListener implements Listener {

    @EventHandler
    public void onLightningRodUse(PlayerInteractAtEntityEvent event) {
        if (event.getRightClicked() == null
                || event.getRightClicked().getType() != EntityType.CREEPER
                || event.getPlayer().getItemInHand() == null
                || event.getPlayer().getItemInHand().getType() != Material.STICK
                || !event.getPlayer().getItemInHand().hasItemMeta()
                || !new NBTItem(event.getPlayer().getItemInHand()).hasKey("durability")) {
            return;
        }
        NBTItem nbtItem = new NBTItem(event.getPlayer().getItemInHand());

        int durability = nbtItem.getInteger("durability");
        if (durability == -1) {
            chargeCreeper((Creeper) event.getRightClicked());
            return;
        }

        ItemStack itemInHand = event.getPlayer().getItemInHand();
        // The hand is cleared first; at zero it stays empty, and otherwise it is refilled with the
        // updated copy at the end.
        event.getPlayer().setItemInHand(new ItemStack(Material.AIR));
        durability = durability - 1;
        nbtItem.setInteger("durability", durability);
        chargeCreeper((Creeper) event.getRightClicked());
        // Example: a durability of 1 drops to 0, the creeper is charged and the hand stays empty.
        if (durability == 0) {
            event.getPlayer().setItemInHand(new ItemStack(Material.AIR));
            return;
        }

        // The lore is rebuilt from config on each use, so {durability} shows the new count, such
        // as 4 after a wand with 5 is used.
        ItemMeta itemMeta = itemInHand.getItemMeta();
        itemMeta.setLore(
                Util.replaceinList(Util.color(SavageCore.instance.getConfig()
                        .getStringList("lightningwand.item.lore")
                ), "{durability}", durability + ""));
        itemInHand.setItemMeta(itemMeta);

        // A new NBTItem wraps the stack after its meta is set, so the tag is written onto the
        // stack that holds the new lore, and getItem returns that stack.
        NBTItem updatedNBTItem = new NBTItem(itemInHand);
        updatedNBTItem.setInteger("durability", durability);

        event.getPlayer().setItemInHand(updatedNBTItem.getItem());
    }

    /**
     * Setting powered makes it a charged creeper.
     */
    private void chargeCreeper(Creeper creeper) {
        creeper.setPowered(true);
    }

}
