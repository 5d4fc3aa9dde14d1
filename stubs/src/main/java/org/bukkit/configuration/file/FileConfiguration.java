// Stand-in: flat keys, a YAML file's values over the defaults'.
package org.bukkit.configuration.file;
import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.concurrent.Callable;
import org.yaml.snakeyaml.Yaml;
public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();
	public FileConfiguration(File file, URL defaults) {
		read(defaults::openStream);
		read(() -> new FileInputStream(file));
	}
	private void read(Callable<InputStream> source) {
		try (InputStream in = source.call()) {
			// An empty file loads as null and fails here; Bukkit reads it as empty.
			values.putAll(new Yaml().<Map<String, Object>>load(in));
		} catch (FileNotFoundException e) {
			// No file: nothing set.
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
	/**
	 * Non-numbers throw here; Bukkit returns 0.
	 */
	public double getDouble(String path) { return ((Number) values.getOrDefault(path, 0)).doubleValue(); }
	public String getString(String path) { return (String) values.get(path); }
	public void addDefault(String path, Object value) { values.putIfAbsent(path, value); }
	public FileConfigurationOptions options() { return new FileConfigurationOptions(); }
}
