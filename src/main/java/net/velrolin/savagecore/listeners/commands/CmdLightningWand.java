/*
 * Gives an online player a lightning wand: a stick whose name, lore and enchantments come from
 * lightningwand.item in the config, tagged in NBT with a lightningwand flag and the durability
 * given on the command line. onCommand checks the vestacore.lightningwand permission and validates
 * the player and integer arguments. It then messages both sides and passes the item built by
 * buildWand to Util.giveItem.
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

public class CmdLightningWand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // A missing permission returns true, so Bukkit adds no usage text, while the argument
        // errors below return false and do get it.
        if(!commandSender.hasPermission("vestacore.lightningwand")) {
            commandSender.sendMessage(Message.NO_PERMISSION.getMessage());
            return true;
        }

        if(args.length!=2) {
            commandSender.sendMessage(Util.color("&cYou need to specify 2 arguments, the player and the amount of durability of the lightning wand."));
            commandSender.sendMessage(Util.color("&cex. /lightningwand ExamplePlayer 50"));
            return false;
        }
        Player player = Bukkit.getPlayer(args[0]);

        if(player==null) {
            commandSender.sendMessage(Util.color("&cYou need to specify a player name as the first argument to give lightning wand to them."));
            return false;
        }

        int durability;
        try {
            // Any int parses, including zero or negatives, and the value is used unchanged in the
            // name, lore and NBT.
            durability = Integer.parseInt(args[1]);
        }catch(NumberFormatException ex) {
            commandSender.sendMessage(Util.color("&cYou need to specify a amount as an integer for the second argument, this is the durability"));
            return false;
        }

        player.sendMessage(Message.LIGHTNINGWAND_GET.getMessage());
        commandSender.sendMessage(Message.LIGHTNINGWAND_GIVE.getMessage()
                                  .replace("{player}", player.getName())
                                  .replace("{durability}", durability+""));

        Util.giveItem(player, buildWand(durability));
        return true;
    }
    /**
     * Every {durability} placeholder is replaced with the number, e.g. 50 turns "Wand
     * {durability}" into "Wand 50". The display name is replaced before coloring; the lore is
     * colored first and replaced after.
     */
    private ItemStack buildWand(int durability) {
        ItemStack wand = new ItemStack(Material.STICK);
        ItemMeta wandItemMeta = wand.getItemMeta();
        wandItemMeta.setDisplayName(Util.color(SavageCore.instance.getConfig().getString("lightningwand.item.display-name").replace("{durability}", durability+"")));
        wandItemMeta.setLore(Util.replaceinList(Util.color(SavageCore.instance.getConfig().getStringList("lightningwand.item.lore")), "{durability}", durability+""));

        // entries are "ENCHANTMENT_NAME:level"
        List<String> enchantlist = SavageCore.instance.getConfig().getStringList("lightningwand.item.enchants");
        // An entry like "DAMAGE_ALL:5" adds that enchantment at level 5, and the true flag allows
        // levels above the normal maximum. An entry with no colon throws
        // ArrayIndexOutOfBoundsException, and a non-integer level throws NumberFormatException.
        enchantlist.forEach(enchant -> wandItemMeta.addEnchant(Enchantment.getByName(enchant.split(":")[0]) ,
                                                             Integer.parseInt(enchant.split(":")[1]), true ));

        wand.setItemMeta(wandItemMeta);
        NBTItem wandNBTItem = new NBTItem(wand);
        // The durability tag holds the same number that is shown in the name and lore.
        wandNBTItem.setBoolean("lightningwand", true);
        wandNBTItem.setInteger("durability", durability);
        return wandNBTItem.getItem();
    }
}
