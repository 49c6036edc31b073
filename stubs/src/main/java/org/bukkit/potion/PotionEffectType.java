package org.bukkit.potion;

/**
 * Stand-in for Bukkit's PotionEffectType (Spigot 1.8 API): the effects the project toggles.
 */
public class PotionEffectType {
    public static final PotionEffectType FIRE_RESISTANCE = new PotionEffectType();
    public static final PotionEffectType INVISIBILITY = new PotionEffectType();
    public static final PotionEffectType NIGHT_VISION = new PotionEffectType();
}
