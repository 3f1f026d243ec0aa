// Stand-in for the Bukkit server's API: a player's stacks of items.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
    private final List<ItemStack> stacks = new ArrayList<>();

    /**
     * No stack or slot limits apply; Bukkit caps stacks and returns leftovers.
     */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            ItemStack similar = getContents().stream().filter(item::isSimilar).findFirst().orElse(null);
            if (similar == null) {
                stacks.add(item.copy());
            } else {
                similar.amount += item.amount;
            }
        }
    }

    public List<ItemStack> getContents() {
        stacks.removeIf(stack -> stack.amount <= 0);
        return stacks;
    }
}
