package org.bukkit.plugin;

/**
 * Stand-in for Bukkit's ServicesManager (Spigot 1.8 API): where plug-ins find each other's services.
 */
public interface ServicesManager {
    <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
