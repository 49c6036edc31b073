/*
 * Turns 30 of a player's experience levels into one experience bottle item. onCommand checks that
 * the sender is a player with enough levels, takes the levels, and passes the item built by
 * createBottle to Util.giveItem. The bottle's name and lore come from the bottle.item section of
 * the plugin config.
 */
package net.velrolin.savagecore.listeners.commands;

import itemnbtapi.NBTItem;

import java.util.concurrent.ThreadLocalRandom;

import net.velrolin.savagecore.SavageCore;
import net.velrolin.savagecore.utils.Message;
import net.velrolin.savagecore.utils.Util;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CmdBottle implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // Consoles and other non-player senders are refused; returning false also makes Bukkit
        // send the command's usage text.
        if (!(commandSender instanceof Player)) {
            commandSender.sendMessage(Message.NOT_PLAYER.getMessage());
            return false;
        }
        Player player = (Player) commandSender;
        int levels = player.getLevel();
        // A player at exactly 30 levels passes and ends at 0, while one at 29 loses nothing.
        if (levels < 30) {
            commandSender.sendMessage(Message.NOT_ENOUGHEXP.getMessage());
            return false;
        }
        // Only whole levels are removed, e.g. 45 becomes 15; progress toward the next level is
        // left as it was.
        player.setLevel(levels - 30);
        Util.giveItem(player, createBottle());
        commandSender.sendMessage(Message.BOTTLE_SUCCESS.getMessage());
        return true;
    }

    private ItemStack createBottle() {
        ItemStack bottle = new ItemStack(Material.EXP_BOTTLE, 1);
        ItemMeta bottleItemMeta = bottle.getItemMeta();
        bottleItemMeta.setDisplayName(Util.color(SavageCore.instance.getConfig().getString("bottle.item.display-name")));
        bottleItemMeta.setLore(Util.color((SavageCore.instance.getConfig().getStringList("bottle.item.lore"))));

        // The meta is set on the stack before it is wrapped in NBTItem, so the tagged item keeps
        // the configured name and lore.
        bottle.setItemMeta(bottleItemMeta);
        NBTItem bottleNBTItem = new NBTItem(bottle);
        // random tag keeps bottles from stacking
        bottleNBTItem.setInteger("bottle", ThreadLocalRandom.current().nextInt(0, 100000));
        return bottleNBTItem.getItem();
    }
}
