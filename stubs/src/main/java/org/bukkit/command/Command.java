package org.bukkit.command;

/**
 * Stand-in for Bukkit's Command (Spigot 1.8 API).
 */
public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
