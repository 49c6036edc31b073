package org.bukkit.command;

/**
 * Stand-in for Bukkit's CommandExecutor (Spigot 1.8 API).
 */
public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
