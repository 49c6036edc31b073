package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for Bukkit's ItemStack (Spigot 1.8 API): a type, an amount, the meta, and the NBT tags
 * that a server keeps on the item and Item-NBT-API reads and writes.
 */
public class ItemStack implements Cloneable {
    private final Material type;
    private int amount;
    private Meta meta;
    private Map<String, Object> tags = new HashMap<>();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Any meta that was set counts, even an empty one; Bukkit's counts only meta that differs from
     * empty.
     */
    public boolean hasItemMeta() {
        return meta != null || !tags.isEmpty();
    }

    /**
     * A new empty meta even for AIR, where Bukkit gives null.
     */
    public ItemMeta getItemMeta() {
        return meta == null ? new Meta() : meta.clone();
    }

    /**
     * Null throws here, where Bukkit clears the meta.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = ((Meta) itemMeta).clone();
        return true;
    }

    /**
     * The item's NBT tags, live; the stand-in for Item-NBT-API keeps its tags here.
     */
    public Map<String, Object> getTags() {
        return tags;
    }

    public boolean isSimilar(ItemStack stack) {
        return stack != null && type == stack.type && Objects.equals(meta, stack.meta) && tags.equals(stack.tags);
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack clone = (ItemStack) super.clone();
            clone.meta = meta == null ? null : meta.clone();
            clone.tags = new HashMap<>(tags);
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    private static class Meta implements ItemMeta, Cloneable {
        private String displayName;
        private List<String> lore;
        private Map<Enchantment, Integer> enchants = new HashMap<>();

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }

        @Override
        public List<String> getLore() {
            return lore == null ? null : new ArrayList<>(lore);
        }

        @Override
        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }

        @Override
        public Map<Enchantment, Integer> getEnchants() {
            return new HashMap<>(enchants);
        }

        @Override
        public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
            // ignoreLevelRestriction is not read, so any level goes in; Bukkit refuses levels
            // outside the enchantment's range unless it is true.
            return !Integer.valueOf(level).equals(enchants.put(ench, level));
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Meta)) return false;
            Meta meta = (Meta) other;
            return Objects.equals(displayName, meta.displayName) && Objects.equals(lore, meta.lore)
                    && enchants.equals(meta.enchants);
        }

        @Override
        public int hashCode() {
            return Objects.hash(displayName, lore, enchants);
        }

        @Override
        public Meta clone() {
            try {
                Meta clone = (Meta) super.clone();
                clone.enchants = new HashMap<>(enchants);
                return clone;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
