// Stand-in for the Bukkit server's API: the plug-in's base class, and its loader.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private static JavaPlugin loaded;
    private final Map<String, Command> commands = new HashMap<>();
    private File dataFolder;

    public void onEnable() {
    }

    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        return type.cast(loaded);
    }

    /** As a server does at start: makes the main class that plugin.yml names, with its commands, and enables it. */
    @SuppressWarnings("unchecked")
    public static JavaPlugin load(File serverFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml"));
        loaded = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        loaded.dataFolder = new File(serverFolder, "plugins/" + description.get("name"));
        ((Map<String, Object>) description.get("commands")).keySet().forEach(name -> loaded.commands.put(name.toLowerCase(), new Command()));
        loaded.onEnable();
        return loaded;
    }
}
