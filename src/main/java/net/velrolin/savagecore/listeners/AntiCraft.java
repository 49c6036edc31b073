/*
 * Blocks the crafting of configured items. When a crafting grid's recipe result matches a material
 * named under NoCraft.Disabled-Items, the result slot is emptied, and each player viewing the grid
 * is told and has the inventory closed.
 */
package net.velrolin.savagecore.listeners;

import java.util.List;

import net.velrolin.savagecore.utils.Message;
import net.velrolin.savagecore.utils.Util;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;

public class AntiCraft implements Listener {

    @EventHandler
    public void onCraft(PrepareItemCraftEvent e) {
        // The list is read from Util.config on every prepare event rather than kept in this class.
        List<String> disabledItems = Util.config.getStringList("NoCraft.Disabled-Items");

        for (int i = 0; i <= disabledItems.size() - 1; i++) {
            // Material.valueOf throws IllegalArgumentException for any name that is not an exact
            // enum constant, so each configured entry must use Bukkit's spelling, such as
            // DIAMOND_BLOCK.
            if (e.getRecipe().getResult().getType() == Material.valueOf(disabledItems.get(i))) {
                e.getInventory().setResult(new ItemStack(Material.AIR));
                for (HumanEntity he : e.getViewers()) {
                    if (he instanceof Player) {
                        he.sendMessage(Message.NO_CRAFT_DENY_MESSAGE.getMessage());
                        he.closeInventory();
                    }
                }
            }
        }
    }

}
