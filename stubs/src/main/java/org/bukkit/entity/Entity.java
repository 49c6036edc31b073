package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.metadata.Metadatable;

/**
 * Stand-in for Bukkit's Entity (Spigot 1.8 API); standin.StandInEntity implements it.
 */
public interface Entity extends Metadatable, CommandSender {
    EntityType getType();

    Location getLocation();

    World getWorld();

    UUID getUniqueId();

    void remove();

    boolean isDead();
}
