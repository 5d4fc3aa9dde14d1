// Stand-in.
package org.bukkit;
import org.bukkit.plugin.PluginManager;
public interface Server {
	PluginManager getPluginManager();
	org.bukkit.plugin.ServicesManager getServicesManager();
	String getBukkitVersion();
}
