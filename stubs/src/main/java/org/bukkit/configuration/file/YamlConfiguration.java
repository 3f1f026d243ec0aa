// Stand-in for the Bukkit server's API: a configuration kept in a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        try (Reader reader = new FileReader(file)) {
            Map<String, Object> values = new Yaml().load(reader);
            if (values != null) {
                configuration.values.putAll(values);
            }
        } catch (IOException e) {
            System.out.println("cannot load " + file + ": " + e);
        }
        return configuration;
    }

    @Override
    public void save(File file) throws IOException {
        // No parent folders are made, where Bukkit's save creates them before writing.
        try (Writer writer = new FileWriter(file)) {
            new Yaml().dump(values, writer);
        }
    }
}
