package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * The stand-in server's inventory: numbered slots of item stacks, up to 64 items a slot.
 */
public class StandInInventory implements Inventory {
    private final ItemStack[] slots;

    public StandInInventory(int size) {
        slots = new ItemStack[size];
    }

    /**
     * Tops up stacks of the same item and fills empty slots, in slot order; returns what did not fit.
     */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i].clone();
            // An empty slot before a partial stack fills first: with slot 0 empty and 10 stone in
            // slot 1, 5 stone go to slot 0; Bukkit tops up slot 1.
            for (int slot = 0; slot < slots.length && item.getAmount() > 0; slot++) {
                if (slots[slot] == null) {
                    slots[slot] = item.clone();
                    slots[slot].setAmount(0);
                }
                if (slots[slot].isSimilar(item)) {
                    // Always 64; Bukkit uses the item's max stack size.
                    int moved = Math.min(item.getAmount(), 64 - slots[slot].getAmount());
                    slots[slot].setAmount(slots[slot].getAmount() + moved);
                    item.setAmount(item.getAmount() - moved);
                }
            }
            if (item.getAmount() > 0) leftOver.put(i, item);
        }
        return leftOver;
    }

    @Override
    public ItemStack[] getContents() {
        return slots.clone();
    }

    @Override
    public ItemStack getItem(int index) {
        return slots[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        slots[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    /**
     * A player's inventory; slot 0 is the one held in hand.
     */
    public static class Carried extends StandInInventory implements PlayerInventory {
        public Carried() {
            super(36);
        }
    }

    public static class Crafting extends StandInInventory implements CraftingInventory {
        private ItemStack result;

        public Crafting() {
            super(9);
        }

        @Override
        public ItemStack getResult() {
            return result;
        }

        @Override
        public void setResult(ItemStack newResult) {
            result = newResult;
        }
    }
}
