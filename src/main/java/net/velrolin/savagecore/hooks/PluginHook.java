/*
 * Contract for a named hook whose setup call returns a typed result.
 */
package net.velrolin.savagecore.hooks;

public interface PluginHook<T> {
    T setup();
    String getName();
}
