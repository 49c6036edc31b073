package net.velrolin.savagecore.hooks;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

/**
 * setup returns the Economy that an economy plug-in registered with the server through Vault, or
 * null when there is none.
 */
public class VaultHook implements PluginHook<Economy> {

    @Override
    public Economy setup() {
        RegisteredServiceProvider<Economy> provider = Bukkit.getServer().getServicesManager().getRegistration(Economy.class);
        return provider == null ? null : provider.getProvider();
    }

    @Override
    public String getName() {
        return "Vault";
    }
}
