package itemnbtapi;

import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for Item-NBT-API's NBTItem: works on a copy of the item, whose tags live on the
 * stand-in ItemStack; getItem gives that copy.
 */
public class NBTItem {
    private final ItemStack item;

    public NBTItem(ItemStack item) {
        this.item = item.clone();
    }

    public Boolean hasKey(String key) {
        return item.getTags().containsKey(key);
    }

    public Integer getInteger(String key) {
        Object value = item.getTags().get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void setInteger(String key, Integer value) {
        item.getTags().put(key, value);
    }

    public void setBoolean(String key, Boolean value) {
        item.getTags().put(key, value);
    }

    public ItemStack getItem() {
        return item;
    }
}
