package org.bukkit.inventory;

import java.util.HashMap;

/**
 * Stand-in for Bukkit's Inventory (Spigot 1.8 API); standin.StandInInventory implements it.
 */
public interface Inventory {
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    ItemStack[] getContents();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);
}
