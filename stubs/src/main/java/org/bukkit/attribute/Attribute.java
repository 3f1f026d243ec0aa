// Stand-in for the Bukkit server's API.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_MAX_HEALTH
}
