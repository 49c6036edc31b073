/*
 * Flips the server-wide grace period flag in SavageCore.gracePeriod, saves the new value to the
 * grace-period config key, and reports it to the sender.
 */
package net.velrolin.savagecore.listeners.commands;

import net.velrolin.savagecore.SavageCore;
import net.velrolin.savagecore.utils.Message;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CmdGracePeriod implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender.hasPermission("savagecore.graceperiod")) {
            // The negated value is written and saved before the field flips, so both end up equal;
            // e.g. false becomes true and {status} reads true. Senders without the permission get
            // no reply.
            SavageCore.instance.getConfig().set("grace-period", !SavageCore.gracePeriod);
            SavageCore.instance.saveConfig();
            SavageCore.gracePeriod = !SavageCore.gracePeriod;
            sender.sendMessage(Message.GRACE_PERIOD.getMessage().replace("{status}", SavageCore.gracePeriod + ""));

        }
        return true;
    }
}
