package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for Bukkit's BlockDispenseEvent (Spigot 1.8 API).
 */
public class BlockDispenseEvent extends BlockEvent implements Cancellable {
    /**
     * There is no setItem or velocity, unlike Bukkit's event.
     */
    private final ItemStack item;

    public BlockDispenseEvent(Block block, ItemStack dispensed) {
        super(block);
        item = dispensed;
    }

    public ItemStack getItem() {
        return item;
    }
}
