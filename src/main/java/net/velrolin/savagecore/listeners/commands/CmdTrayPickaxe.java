/*
 * Gives an online player a tray pickaxe: a diamond pickaxe whose name, lore and enchantments come
 * from traypickaxe.item in the config, tagged in NBT with a traypickaxe flag and the radius given
 * on the command line. onCommand checks the vestacore.traypickaxe permission and validates the
 * player and integer arguments. It then messages both sides and passes the item built by
 * buildPickaxe to Util.giveItem.
 */
package net.velrolin.savagecore.listeners.commands;

import itemnbtapi.NBTItem;

import java.util.List;

import net.velrolin.savagecore.SavageCore;
import net.velrolin.savagecore.utils.Message;
import net.velrolin.savagecore.utils.Util;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CmdTrayPickaxe implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // A missing permission returns true, so Bukkit adds no usage text, while the argument
        // errors below return false and do get it.
        if(!commandSender.hasPermission("vestacore.traypickaxe")) {
            commandSender.sendMessage(Message.NO_PERMISSION.getMessage());
            return true;
        }

        if(args.length!=2) {
            commandSender.sendMessage(Util.color("&cYou need to specify 2 arguments, the player and the radius of the tray pickaxe."));
            commandSender.sendMessage(Util.color("&cex. /traypickaxe ExamplePlayer 5"));
            return false;
        }
        Player player = Bukkit.getPlayer(args[0]);

        if(player==null) {
            commandSender.sendMessage(Util.color("&cYou need to specify a player name as the first argument to give it to them."));
            return false;
        }

        int radius;
        try {
            // Any int parses, including zero or negatives, and the value is used unchanged in the
            // name, lore and NBT.
            radius = Integer.parseInt(args[1]);
        }catch(NumberFormatException ex) {
            commandSender.sendMessage(Util.color("&cYou need to specify a amount as an integer for the second argument"));
            return false;
        }

        player.sendMessage(Message.TRAYPICK_GET.getMessage());
        commandSender.sendMessage(Message.TRAYPICK_GIVE.getMessage()
                                  .replace("{player}", player.getName())
                                  .replace("{radius}", radius+""));

        Util.giveItem(player, buildPickaxe(radius));
        return true;
    }

    /**
     * Every {radius} placeholder is replaced with the number, e.g. 5 turns "Tray Pickaxe
     * ({radius})" into "Tray Pickaxe (5)". The display name is replaced before coloring; the lore
     * is colored first and replaced after.
     */
    private ItemStack buildPickaxe(int radius) {
        ItemStack traypickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
        ItemMeta traypickaxeItemMeta = traypickaxe.getItemMeta();
        traypickaxeItemMeta.setDisplayName(Util.color(SavageCore.instance.getConfig().getString("traypickaxe.item.display-name").replace("{radius}", radius+"")));
        traypickaxeItemMeta.setLore(Util.replaceinList(Util.color(SavageCore.instance.getConfig().getStringList("traypickaxe.item.lore")), "{radius}", radius+""));

        // entries are "ENCHANTMENT_NAME:level"
        List<String> list = SavageCore.instance.getConfig().getStringList("traypickaxe.item.enchants");
        // An entry like "DIG_SPEED:6" adds that enchantment at level 6, and the true flag allows
        // levels above the normal maximum. An entry with no colon throws
        // ArrayIndexOutOfBoundsException, and a non-integer level throws NumberFormatException.
        list.forEach(enchant -> traypickaxeItemMeta.addEnchant(Enchantment.getByName(enchant.split(":")[0]) ,
                                                               Integer.parseInt(enchant.split(":")[1]), true ));

        traypickaxe.setItemMeta(traypickaxeItemMeta);
        NBTItem traypickaxeNBTItem = new NBTItem(traypickaxe);
        // The radius tag holds the same number that is shown in the name and lore.
        traypickaxeNBTItem.setBoolean("traypickaxe", true);
        traypickaxeNBTItem.setInteger("radius", radius);
        return traypickaxeNBTItem.getItem();
    }
}
