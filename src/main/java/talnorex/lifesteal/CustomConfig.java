/*
 * Keeps the plug-in's config.yml as one shared static configuration: setup must run before get or
 * save, since it points the file into the plug-in's data folder, creates it when absent and loads
 * it.
 */
package talnorex.lifesteal;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class CustomConfig {

    private static File file;
    private static FileConfiguration config;

    public static void setup() {
        file = new File(JavaPlugin.getPlugin(Lifesteal.class).getDataFolder(), "config.yml");
        if (!file.exists()) {
            try {
                // A failed create is only printed; setup still goes on to load the file.
                file.createNewFile();
            } catch (IOException e) {
                System.out.println(Lifesteal.prefix + "failed to create config.yml");
            }
        }
        config = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration get() {
        return config;
    }

    public static void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            System.out.println(Lifesteal.prefix + "failed to save config.yml");
        }
    }
}
