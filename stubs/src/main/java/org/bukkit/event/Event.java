package org.bukkit.event;

/**
 * Stand-in for Bukkit's Event (Spigot 1.8 API). The stand-in server delivers events by their
 * class, so there are no handler lists. The cancelled flag lives here and is offered by the events
 * that implement Cancellable.
 */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
