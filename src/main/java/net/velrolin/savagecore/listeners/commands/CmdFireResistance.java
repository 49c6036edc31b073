/*
 * Toggles a Fire Resistance effect with no practical end on the player who runs the command. An
 * existing effect is removed; otherwise a new one is added.
 */
package net.velrolin.savagecore.listeners.commands;

import net.velrolin.savagecore.utils.Message;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CmdFireResistance implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (!(commandSender instanceof Player)) {
            commandSender.sendMessage(Message.NOT_PLAYER.getMessage());
            return false;
        }
        Player player = (Player) commandSender;
        // The same message is sent whether the effect ends up on or off.
        commandSender.sendMessage(Message.FIRE_RESISTANCE.getMessage());

        if (player.hasPotionEffect(PotionEffectType.FIRE_RESISTANCE)) {
            player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
            return true;
        }
        // The duration is Integer.MAX_VALUE ticks and the amplifier is 0, which is level I.
        player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 0));
        return true;
    }
}
