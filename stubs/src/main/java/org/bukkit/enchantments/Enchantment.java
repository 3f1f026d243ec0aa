// Stand-in for the Bukkit server's API.
package org.bukkit.enchantments;

public enum Enchantment {
    DURABILITY
}
