// Stand-in for the Bukkit 1.8 API (see README.md): only the members EnchantBox calls, not Bukkit's code.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {

	private Map<?, ?> values = new HashMap<Object, Object>();

	/** Reads the YAML file's top-level keys. */
	public void load(File file) throws IOException {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			Map<?, ?> loaded = new Yaml().load(reader);
			values = loaded == null ? new HashMap<Object, Object>() : loaded;
		}
	}

	/** The number under this key, or 0 where the key is missing or holds no number. */
	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
