package net.velrolin.savagecore.utils;

import org.bukkit.Material;

/**
 * Materials whose names differ between server versions; each lists its 1.8 name first.
 */
public enum MultiversionMaterials {
    SPAWNER("MOB_SPAWNER", "SPAWNER"),
    CREEPER_SPAWN_EGG("MONSTER_EGG", "CREEPER_SPAWN_EGG");

    private final String[] names;

    MultiversionMaterials(String... names) {
        this.names = names;
    }

    /**
     * The Material of the running server: the first of the names that it knows.
     */
    public Material parseMaterial() {
        for (String name : names) {
            Material material = Material.getMaterial(name);
            if (material != null) return material;
        }
        return null;
    }
}
