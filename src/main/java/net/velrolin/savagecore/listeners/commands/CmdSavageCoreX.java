/*
 * Handles the plugin's main command. With the single argument reload it re-reads the config, and
 * with no arguments it prints a help screen. Both paths require vestacore.reload, and senders
 * without it get no reply.
 */
package net.velrolin.savagecore.listeners.commands;

import net.velrolin.savagecore.SavageCore;
import net.velrolin.savagecore.utils.Util;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CmdSavageCoreX implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(args.length==1) {
            // The permission is checked before the argument is compared. Any single argument other
            // than reload falls through and returns true silently, as do two or more arguments.
            if(!sender.hasPermission("vestacore.reload")) return true;
            if(args[0].equalsIgnoreCase("reload")) {
                sender.sendMessage(Util.color("&c(!) Reloading Configs..."));
                // reloadConfig re-reads the plugin's config file from disk, so later getConfig
                // calls see the edited values.
                SavageCore.instance.reloadConfig();
                sender.sendMessage(Util.color("&c(!) Configs Reloaded!"));
                sender.sendMessage(Util.color("&c(!)Reload Complete!"));
                return true;
            }
        }



        if(args.length==0) {

            if(!sender.hasPermission("vestacore.reload")) return true;


            sender.sendMessage(Util.color(""));
            sender.sendMessage(Util.color("&a&l  (!) &7The &afollowing commands &7will only work if &aenabled &7in config."));
            sender.sendMessage(Util.color("&a» &a/&7shockwave give &a<&7&opickaxe&a/&7&oshovel&a/&7&ohoe&a> <&7&oradius&a> <&7&oplayer&a>"));
            sender.sendMessage(Util.color("&a» /&7chunkbuster give &a<&7&oplayer&a> - &7Gives a &achunkbuster &7to given &aplayer"));
            sender.sendMessage(Util.color(""));
            sender.sendMessage(Util.color("&a» /&7rhqcore reload &a- &7Reloads &aall &7files. &a(&7&oSome options require a server reload&a/&7&orestart&a)"));
        }

        return true;
    }
}
