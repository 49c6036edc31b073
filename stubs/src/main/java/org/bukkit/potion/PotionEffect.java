package org.bukkit.potion;

/**
 * Stand-in for Bukkit's PotionEffect (Spigot 1.8 API).
 */
public class PotionEffect {
    private final PotionEffectType type;

    /**
     * Drops duration and amplifier; Bukkit's keeps them.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
    }

    public PotionEffectType getType() {
        return type;
    }
}
