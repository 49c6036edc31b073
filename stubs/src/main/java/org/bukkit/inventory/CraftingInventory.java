package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's CraftingInventory (Spigot 1.8 API).
 */
public interface CraftingInventory extends Inventory {
    ItemStack getResult();

    void setResult(ItemStack newResult);
}
