package org.bukkit.command;

/**
 * Stand-in for Bukkit's ConsoleCommandSender (Spigot 1.8 API).
 */
public interface ConsoleCommandSender extends CommandSender {
}
