/*
 * Sends each line of the payout config list to whoever runs the command, with color codes
 * translated. No permission is checked, and the method always returns true.
 */
package net.velrolin.savagecore.listeners.commands;

import net.velrolin.savagecore.SavageCore;
import net.velrolin.savagecore.utils.Util;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CmdPayout implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        SavageCore.instance.getConfig().getStringList("payout").forEach(line -> sender.sendMessage(Util.color(line)));
        return true;
    }
}
