// Stand-in for a Minecraft server, its one world and its console, not real ones: loads plug-ins, runs their events and commands.
package standin;
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;
public class StandInServer implements Server, PluginManager, World, CommandSender {
	public final List<String> messages = new ArrayList<>();
	public final List<Entity> entities = new ArrayList<>();
	private final String version;
	private final File pluginsFolder;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
	public StandInServer(String version, File pluginsFolder) {
		this.version = version;
		this.pluginsFolder = pluginsFolder;
	}
	/** Loads the plug-in in a class folder on the class path through its plugin.yml, and enables it. */
	public JavaPlugin start(URL base) throws Exception {
		Map<String, Object> yml;
		try (InputStream in = new URL(base, "plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		((Map<?, ?>) yml.getOrDefault("commands", Collections.emptyMap())).keySet().forEach(command -> commands.put((String) command, new PluginCommand()));
		String name = (String) yml.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.init(this, name, new URL(base, "config.yml"), new File(pluginsFolder, name));
		plugin.setEnabled(true);
		return plugin;
	}
	public PluginCommand getPluginCommand(String name) { return commands.get(name); }
	public void dispatchCommand(CommandSender sender, String name) {
		PluginCommand command = commands.get(name);
		command.executor.onCommand(sender, command, name, new String[0]);
	}
	public String getBukkitVersion() { return version; }
	public PluginManager getPluginManager() { return this; }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.put(listener, plugin); }
	/** Runs enabled plug-ins' handlers from LOWEST to MONITOR; those that ignore cancelled events skip them. */
	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values()) {
			listeners.forEach((listener, plugin) -> {
				for (Method method : listener.getClass().getMethods()) {
					EventHandler handler = method.getAnnotation(EventHandler.class);
					if (handler != null && handler.priority() == priority && plugin.isEnabled() && method.getParameterTypes()[0].isInstance(event)
							&& !(handler.ignoreCancelled() && ((Cancellable) event).isCancelled())) {
						try {
							method.setAccessible(true);
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							throw new IllegalStateException(e);
						}
					}
				}
			});
		}
	}
	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		T entity = clazz.cast(clazz == Horse.class ? new StandInEntity.HorseImpl(location) : new StandInEntity.PigImpl(location));
		entities.add(entity);
		return entity;
	}
	public void sendMessage(String message) { messages.add(message); }
	public boolean hasPermission(String name) { return true; }
}
