// Stand-in for the Bukkit server's API: a configuration kept in a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
    protected final Map<String, Object> values = new LinkedHashMap<>();
    private final Options options = new Options();

    public Options options() {
        return options;
    }

    public abstract void save(File file) throws IOException;

    /** No defaults are ever added, so there are none to copy. */
    public static class Options {
        public void copyDefaults(boolean copyDefaults) {
        }
    }
}
