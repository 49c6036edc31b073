/*
 * Mutes every online member of a faction by dispatching a mute command from the console for each
 * one, then sends a notice to players who hold vestacore.facmute.receive. The arguments are a
 * faction tag, a duration, and an optional reason that getArguments builds from the third argument
 * on. Missing arguments are handled by catching ArrayIndexOutOfBoundsException around the whole
 * body, which returns false.
 */
package net.velrolin.savagecore.listeners.commands;

import com.massivecraft.factions.Faction;
import com.massivecraft.factions.Factions;

import net.velrolin.savagecore.utils.Message;
import net.velrolin.savagecore.utils.Util;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdFacMute implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        try {
            if (cmd.getName().equalsIgnoreCase("facmute")) {

                // With no arguments the usage message is shown; with only one, reading args[1]
                // below throws and the catch returns false.
                if (args.length != 0) {

                    if (!sender.hasPermission("vestacore.facmute")) {
                        sender.sendMessage(Message.NO_PERMISSION.getMessage());
                        return true;
                    }



                    // The first argument is matched against faction tags, and a null result is
                    // reported as not found below.
                    Faction faction = Factions.getInstance().getBestTagMatch(args[0]);

                    String duration = args[1];

                    // The reason is built before the faction check; with exactly two arguments it
                    // is an empty string.
                    String reason = getArguments(args);

                    if (faction == null) {
                        sender.sendMessage("§cFaction not found.");
                        return true;
                    }

                    if (faction.getOnlinePlayers().isEmpty()) {
                        sender.sendMessage(Message.FACMUTE_NOONE_ONLINE.getMessage().replace("%faction%", faction.getTag()));
                        return true;
                    }

                    for (Player fplayer : faction.getOnlinePlayers()) {
                        // The duration only has to start with a digit, so "1d" or "30m" pass and
                        // "d1" fails. Because this check runs on the first member, a bad duration
                        // stops the command before any mute is dispatched.
                        if (duration.isEmpty() || !Character.isDigit(duration.charAt(0))) {
                            sender.sendMessage(Message.FACMUTE_COMMAND_USAGE.getMessage());
                            return true;
                        }

                        // The reason keeps its trailing space, so for reason spam the console runs
                        // "mute ExamplePlayer 1d spam  -s".
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "mute " + fplayer.getName() + " " + duration + " " + reason + " -s");

                    }

                    for (Player ps : Bukkit.getOnlinePlayers()) {
                        if (ps.hasPermission("vestacore.facmute.receive")) {
                            // Each line of facmute.mute-message is colored before the placeholders
                            // are filled, so color codes inside the reason or duration are not
                            // translated.
                            for (String s : Util.config.getStringList("facmute.mute-message")) {
                                s = Util.color(s);
                                s = s.replace("%faction%", faction.getTag());
                                s = s.replace("%reason%", reason);
                                s = s.replace("%duration%", duration);
                                ps.sendMessage(s);
                            }
                        }
                    }

                } else {
                    sender.sendMessage(Message.FACMUTE_COMMAND_USAGE.getMessage());
                }
            }
            return true;
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    /**
     * Joins the arguments from index 2 onward, each followed by a space: Red, 1d, spam, chat gives
     * "spam chat ", and fewer than three arguments give an empty string.
     */
    public String getArguments(String[] args) {
        StringBuilder builder = new StringBuilder();
        for (int x = 2; x < args.length; x++) {
            builder.append(args[x]).append(" ");
        }
        return builder.toString();
    }

}
