package org.bukkit;

/**
 * Stand-in for Bukkit's Material (Spigot 1.8 API): the 1.8 names that SavageCore, its config.yml
 * and its tests use.
 */
public enum Material {
    AIR, STONE, CHEST, TRAPPED_CHEST, ENDER_CHEST, HOPPER, DROPPER, DISPENSER, TNT, LAVA, STATIONARY_LAVA,
    MOB_SPAWNER, BEACON, CACTUS, SUGAR_CANE, MELON, PUMPKIN, WHEAT, SEEDS, CARROT_ITEM, POTATO_ITEM,
    NETHER_STALK, PAPER, EXP_BOTTLE, RED_ROSE, IRON_INGOT, DIAMOND, GOLDEN_APPLE, APPLE, STICK,
    DIAMOND_PICKAXE, MONSTER_EGG;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) return material;
        }
        return null;
    }
}
