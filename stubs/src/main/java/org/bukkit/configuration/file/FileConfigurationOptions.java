// Stand-in; nothing here saves.
package org.bukkit.configuration.file;
public class FileConfigurationOptions {
	/**
	 * Ignored here; Bukkit records it so that defaults are copied into the values.
	 */
	public FileConfigurationOptions copyDefaults(boolean value) { return this; }
}
