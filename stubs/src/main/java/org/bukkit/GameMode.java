// Stand-in for the Bukkit server's API.
package org.bukkit;

public enum GameMode {
    SURVIVAL, SPECTATOR
}
