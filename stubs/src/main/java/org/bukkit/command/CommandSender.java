package org.bukkit.command;

/**
 * Stand-in for Bukkit's CommandSender (Spigot 1.8 API), with Permissible's hasPermission.
 */
public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);

    String getName();
}
