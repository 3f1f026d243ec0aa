// Stand-in for the Bukkit server's API: static access to the running stand-in server.
package org.bukkit;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;

public final class Bukkit {
    static Server server;

    /**
     * Gives this server itself, where Bukkit gives a PluginManager.
     */
    public static Server getPluginManager() {
        return server;
    }

    public static Set<OfflinePlayer> getOperators() {
        Set<OfflinePlayer> operators = new HashSet<>();
        server.players.values().stream().filter(Player::isOp).forEach(operators::add);
        return operators;
    }

    public static boolean addRecipe(ShapedRecipe recipe) {
        return server.recipes.add(recipe);
    }

    public static Player getPlayer(String name) {
        return server.players.get(name.toLowerCase());
    }
}
