// Stand-in for the Bukkit server's API.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS
}
