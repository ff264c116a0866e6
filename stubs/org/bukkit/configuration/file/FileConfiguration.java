// Stand-in for the server's API (Bukkit): a plug-in's config, read with SnakeYAML, whose values are
// found by dotted paths such as "BwBoard.enable" or "15.Msg".
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<?, ?> root;

	private FileConfiguration(Map<?, ?> root) {
		this.root = root == null ? Map.of() : root;
	}

	public static FileConfiguration load(File file) {
		if (!file.exists()) {
			return new FileConfiguration(null);
		}
		try (Reader in = Files.newBufferedReader(file.toPath())) {
			return new FileConfiguration(new Yaml().load(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The value at the path, or null. Keys are matched as text, so "15" finds the number key 15. */
	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			Object found = null;
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				if (String.valueOf(e.getKey()).equals(key)) {
					found = e.getValue();
				}
			}
			value = found;
		}
		return value;
	}

	/** True only where the path holds true; a missing or other value reads false. */
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}
}
