// Stand-in for the Bukkit server's API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe {
    private final NamespacedKey key;
    private final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String[] shape;

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result.copy();
    }

    public void shape(String... shape) {
        this.shape = shape;
    }

    public void setIngredient(char key, Material ingredient) {
        ingredients.put(key, ingredient);
    }

    public ItemStack getResult() {
        return result.copy();
    }

    /** Whether a 3x3 grid, row by row, holds the shape at its top left, AIR elsewhere. */
    public boolean matches(Material[] grid) {
        // Only the top-left placement is tried, where Minecraft crafting also accepts a smaller
        // shape shifted or mirrored.
        for (int i = 0; i < 9; i++) {
            String row = i / 3 < shape.length ? shape[i / 3] : "";
            Material wanted = i % 3 < row.length() ? ingredients.getOrDefault(row.charAt(i % 3), Material.AIR) : Material.AIR;
            if (grid[i] != wanted) {
                return false;
            }
        }
        return true;
    }
}
