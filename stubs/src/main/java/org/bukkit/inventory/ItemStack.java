// Stand-in for the Bukkit server's API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    int amount = 1;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        return meta.copy();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta.copy();
    }

    boolean isSimilar(ItemStack other) {
        return type == other.type && meta.toString().equals(other.meta.toString());
    }

    ItemStack copy() {
        ItemStack copy = new ItemStack(type);
        copy.amount = amount;
        // The copy shares this meta object, where Bukkit's clone copies it.
        copy.meta = meta;
        return copy;
    }

    @Override
    public String toString() {
        return amount + " " + type + " " + meta;
    }
}
