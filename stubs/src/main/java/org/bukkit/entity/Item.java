package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for Bukkit's Item (Spigot 1.8 API): an item stack lying in the world.
 */
public interface Item extends Entity {
    ItemStack getItemStack();

    void setItemStack(ItemStack stack);
}
