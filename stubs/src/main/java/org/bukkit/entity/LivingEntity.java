package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Stand-in for Bukkit's LivingEntity (Spigot 1.8 API), with Damageable's damage.
 */
public interface LivingEntity extends Entity {
    void damage(double amount);

    Block getTargetBlock(Set<Material> transparent, int maxDistance);

    boolean hasPotionEffect(PotionEffectType type);

    boolean addPotionEffect(PotionEffect effect);

    void removePotionEffect(PotionEffectType type);
}
