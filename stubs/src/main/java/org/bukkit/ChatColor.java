// Stand-in for the Bukkit server's API.
package org.bukkit;

public enum ChatColor {
    GRAY('7'), RED('c'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
