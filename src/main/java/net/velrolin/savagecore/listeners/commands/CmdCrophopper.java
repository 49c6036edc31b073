/*
 * Gives a chosen online player a stack of crop hopper items. onCommand checks the
 * vestacore.crophopper.give permission and then expects exactly two arguments, a player name and
 * an integer amount. On success it notifies both sides before passing the stack to Util.giveItem.
 * createCropHopperItem builds the hopper stack with its config name and lore and a crophopper NBT
 * flag, and is static so it can be called without a command instance.
 */
package net.velrolin.savagecore.listeners.commands;

import itemnbtapi.NBTItem;

import net.velrolin.savagecore.SavageCore;
import net.velrolin.savagecore.utils.Message;
import net.velrolin.savagecore.utils.Util;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CmdCrophopper implements CommandExecutor {

    /**
     * Name and lore are read from crophopper.item and passed through Util.color; the stack
     * returned is the one from NBTItem.getItem, which carries the boolean crophopper tag.
     */
    public static ItemStack createCropHopperItem(int amt) {
        ItemStack crophopper = new ItemStack(Material.HOPPER, amt);
        ItemMeta crophopperItemMeta = crophopper.getItemMeta();
        crophopperItemMeta.setDisplayName(Util.color(SavageCore.instance.getConfig().getString("crophopper.item.display-name")));
        crophopperItemMeta.setLore(Util.color(SavageCore.instance.getConfig().getStringList("crophopper.item.lore")));

        crophopper.setItemMeta(crophopperItemMeta);
        NBTItem crophopperNBTItem = new NBTItem(crophopper);
        crophopperNBTItem.setBoolean("crophopper", true);
        return crophopperNBTItem.getItem();
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if(!commandSender.hasPermission("vestacore.crophopper.give")) {
            commandSender.sendMessage(Message.NO_PERMISSION.getMessage());
            return false;
        }

        // Any other number of arguments, including none, is rejected with an example usage.
        if(args.length!=2) {
            commandSender.sendMessage(Util.color("&cYou need to specify 2 arguments, the player and the amount of crophoppers."));
            commandSender.sendMessage(Util.color("&cex. /crophopper ExamplePlayer 1"));
            return false;
        }

        // Bukkit.getPlayer looks only among online players, so an offline name ends up in the null
        // branch.
        Player player = Bukkit.getPlayer(args[0]);

        if(player==null) {
            commandSender.sendMessage(Util.color("&cYou need to specify a player name as the first argument"));
            return false;
        }

        int amt;
        try {
            // The parsed value is used directly as the stack size: "3" gives a stack of 3, while
            // "abc" or "1.5" throw and are reported.
            amt = Integer.parseInt(args[1]);
        }catch(NumberFormatException ex) {
            commandSender.sendMessage(Util.color("&cYou need to specify a amount as an integer for the second argument"));
            return false;
        }

        // Both messages are sent before the item is given.
        player.sendMessage(Message.CROPHOPPER_GET.getMessage());
        commandSender.sendMessage(Message.CROPHOPPER_GIVE.getMessage()
                                   .replace("{player}", player.getName())
                                   .replace("{amount}", amt+""));
        Util.giveItem(player, createCropHopperItem(amt));
        return true;
    }
}
