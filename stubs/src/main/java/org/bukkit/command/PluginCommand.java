package org.bukkit.command;

/**
 * Stand-in for Bukkit's PluginCommand (Spigot 1.8 API): a command that plugin.yml declares, run by
 * its executor.
 */
public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        return executor.onCommand(sender, this, commandLabel, args);
    }
}
