// Stand-in for the Bukkit server's API.
package org.bukkit.inventory.meta;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
    private final Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private String displayName = "";

    public ItemMeta copy() {
        ItemMeta copy = new ItemMeta();
        copy.enchants.putAll(enchants);
        copy.flags.addAll(flags);
        copy.displayName = displayName;
        return copy;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * The restriction flag is ignored, where Bukkit refuses an out-of-range level unless it is
     * true.
     */
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        return !Integer.valueOf(level).equals(enchants.put(enchantment, level));
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(Arrays.asList(itemFlags));
    }

    public boolean hasItemFlag(ItemFlag flag) {
        return flags.contains(flag);
    }

    @Override
    public String toString() {
        return "\"" + displayName + "\" " + enchants + " " + flags;
    }
}
