// Stand-in; the stand-in server calls init as it loads the plug-in.
package org.bukkit.plugin.java;
import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import standin.StandInServer;
public abstract class JavaPlugin implements Plugin {
	private StandInServer server;
	private String name;
	private URL defaultConfig;
	private File configFile;
	private FileConfiguration config;
	private boolean enabled;
	public final void init(StandInServer server, String name, URL defaultConfig, File dataFolder) {
		this.server = server;
		this.name = name;
		this.defaultConfig = defaultConfig;
		configFile = new File(dataFolder, "config.yml");
	}
	public void onEnable() {}
	/**
	 * Disabling never calls onDisable here, as Bukkit's would.
	 */
	public final void setEnabled(boolean enabled) {
		boolean starting = enabled && !this.enabled;
		this.enabled = enabled;
		if (starting) {
			onEnable();
		}
	}
	public final boolean isEnabled() { return enabled; }
	public final Server getServer() { return server; }
	/**
	 * Bukkit's PluginLogger also prefixes messages with the plug-in name.
	 */
	public Logger getLogger() { return Logger.getLogger(name); }
	public PluginCommand getCommand(String name) { return server.getPluginCommand(name); }
	public void reloadConfig() { config = new FileConfiguration(configFile, defaultConfig); }
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}
	public void saveDefaultConfig() {
		if (configFile.exists()) {
			return;
		}
		configFile.getParentFile().mkdirs();
		try (InputStream in = defaultConfig.openStream()) {
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
