/*
 * Broadcasts a message built from the command arguments to the whole server, once for each line of
 * the Broadcast.Format config list, with %message% replaced by the text. Players need the
 * rhqcore.broadcast permission, while the console and other non-player senders skip that check and
 * run the same join-and-broadcast steps. The method always returns true, so Bukkit never adds its
 * usage text.
 */
package net.velrolin.savagecore.listeners.commands;

import java.util.List;

import net.velrolin.savagecore.utils.Message;
import net.velrolin.savagecore.utils.Util;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdBroadcast implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("broadcast")) {
            if (sender instanceof Player) {
                Player player = (Player)sender;
                String broadcastPermission = "rhqcore.broadcast";
                if (player.hasPermission(broadcastPermission)) {
                    if (args.length == 0) {
                        player.sendMessage(Message.BROADCAST_COMMAND_USAGE.getMessage());
                    } else {
                        StringBuilder broadcastStringBuilder = new StringBuilder();
                        // Arguments are joined with single spaces and the trailing space is
                        // trimmed, e.g. args Server, restart, soon become "Server restart soon".
                        for (String arg : args) {
                            broadcastStringBuilder.append(arg).append(" ");
                        }
                        String broadcastString = broadcastStringBuilder.toString().trim();
                        List<String> formats = Util.config.getStringList("Broadcast.Format");
                        for (String format : formats) {
                            // The format line is colored before the message goes in, and the
                            // message is colored separately, so color codes typed by the sender
                            // also take effect; an empty format list broadcasts nothing.
                            Bukkit.getServer().broadcastMessage(Util.color(format).replace("%message%", Util.color(broadcastString)));
                        }

                    }
                } else {
                    player.sendMessage(Message.NO_PERMISSION.getMessage());
                }
            } else {
                // Non-player senders reach the same broadcast without any permission check.
                if (args.length == 0) {
                    sender.sendMessage(Message.BROADCAST_COMMAND_USAGE.getMessage());
                } else {
                    StringBuilder broadcastStringBuilder = new StringBuilder();
                    for (String arg : args) {
                        broadcastStringBuilder.append(arg).append(" ");
                    }
                    String broadcastString = broadcastStringBuilder.toString().trim();
                    List<String> formats = Util.config.getStringList("Broadcast.Format");
                    for (String format : formats) {
                        Bukkit.getServer().broadcastMessage(Util.color(format).replace("%message%", Util.color(broadcastString)));
                    }
                }
            }
        }
        return true;
    }
}
