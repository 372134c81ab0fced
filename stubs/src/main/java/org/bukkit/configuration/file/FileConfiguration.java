// Stand-in: values read from a YAML file.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

    private final Object values;

    public FileConfiguration(Object values) { this.values = values; }

    public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean value ? value : def; }

    /**
     * Non-string values give def here; Bukkit returns their toString.
     */
    public String getString(String path, String def) { return get(path) instanceof String value ? value : def; }

    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> section ? section.get(key) : null;
        return value;
    }
}
