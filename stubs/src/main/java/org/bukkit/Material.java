// Stand-in for the Bukkit server's API.
package org.bukkit;

public enum Material {
    AIR, COOKED_BEEF, DIAMOND_BLOCK, FIREWORK_STAR, TOTEM_OF_UNDYING
}
