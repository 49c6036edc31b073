package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Bukkit's Enchantment (Spigot 1.8 API): the enchantments that config.yml names.
 */
public class Enchantment {
    private static final Map<String, Enchantment> BY_NAME = new HashMap<>();

    public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED");
    public static final Enchantment DURABILITY = new Enchantment("DURABILITY");
    public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment("LOOT_BONUS_BLOCKS");

    private Enchantment(String name) {
        BY_NAME.put(name, this);
    }

    /**
     * Names other than these three give null here, unlike Bukkit.
     */
    public static Enchantment getByName(String name) {
        return BY_NAME.get(name);
    }
}
