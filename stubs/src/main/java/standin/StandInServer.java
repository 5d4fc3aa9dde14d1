// Stand-in for a 1.13 Minecraft server, its world, console and Vault (an in-memory economy): loads plug-ins, runs their events and commands.
package standin;
import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import net.milkbowl.vault.economy.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;
public class StandInServer implements Server, PluginManager, ServicesManager, World, CommandSender, Plugin, Economy {
	public final Map<OfflinePlayer, Double> balances = new HashMap<>();
	public final List<String> messages = new ArrayList<>();
	public final List<Entity> entities = new ArrayList<>();
	private final File pluginsFolder;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
	private final Map<String, Plugin> plugins = new HashMap<>(Collections.singletonMap("Vault", this));
	private ClassLoader loader = getClass().getClassLoader();
	public StandInServer(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}
	// Loads a plug-in jar or folder through its plugin.yml, seeing the classes of those before it, and enables it.
	public void start(URL url) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {url}, this.loader);
		this.loader = loader;
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		((Map<?, ?>) yml.getOrDefault("commands", Collections.emptyMap())).keySet().forEach(command -> commands.put((String) command, new PluginCommand()));
		String name = (String) yml.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.init(this, name, loader.findResource("config.yml"), new File(pluginsFolder, name));
		plugins.put(name, plugin);
		plugin.setEnabled(true);
	}
	public PluginCommand getPluginCommand(String name) { return commands.get(name); }
	public void dispatchCommand(CommandSender sender, String name) {
		// The whole string is the label and no arguments are passed; an unknown name fails here,
		// where Bukkit splits the line and returns false.
		PluginCommand command = commands.get(name);
		command.executor.onCommand(sender, command, name, new String[0]);
	}
	/**
	 * Fixed here; Bukkit reports the running server's version.
	 */
	public String getBukkitVersion() { return "1.13.2-R0.1-SNAPSHOT"; }
	public PluginManager getPluginManager() { return this; }
	public ServicesManager getServicesManager() { return this; }
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		// Serves itself for any service it implements; Bukkit returns only registered providers.
		return service.isInstance(this) ? new RegisteredServiceProvider<>(service.cast(this)) : null;
	}
	public Plugin getPlugin(String name) { return plugins.get(name); }
	public void disablePlugin(Plugin plugin) { ((JavaPlugin) plugin).setEnabled(false); }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.put(listener, plugin); }
	// Runs enabled plug-ins' handlers from LOWEST to MONITOR; those that ignore cancelled events skip them.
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
							// A failing handler aborts the event here; Bukkit logs it and
							// continues.
							throw new IllegalStateException(e);
						}
					}
				}
			});
		}
	}
	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		// Any class but Horse yields a pig; Bukkit spawns the class asked for.
		T entity = clazz.cast(clazz == Horse.class ? new StandInEntity.HorseImpl(location) : new StandInEntity.PigImpl(location));
		entities.add(entity);
		return entity;
	}
	public void sendMessage(String message) { messages.add(message); }
	public boolean hasPermission(String name) { return true; }
	public boolean isEnabled() { return true; }
	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		double balance = balances.getOrDefault(player, 0.0);
		if (amount > balance) {
			return new EconomyResponse(0, balance, "Insufficient funds");
		}
		balances.put(player, balance - amount);
		return new EconomyResponse(amount, balance - amount, null);
	}
	public String format(double amount) { return String.format("%.2f", amount); }
	// The player rides the vehicle away: did the player arrive, did the vehicle come along, ridden?
	public String ride(StandInEntity.PlayerImpl player, Entity vehicle) {
		Location away = new Location(this, 500, 64, 500);
		vehicle.addPassenger(player);
		player.teleport(away);
		return (player.getLocation() == away ? "arrived, " : "stayed, ") + vehicle.getType() + (vehicle.getLocation() == away && player.getVehicle() == vehicle ? " along" : " left behind");
	}
	// The start: loads the jars named, then a player with 100 spawns a horse and rides it away.
	public static void main(String[] jars) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"));
		for (String jar : jars) {
			server.start(new File(jar).toURI().toURL());
		}
		StandInEntity.PlayerImpl player = new StandInEntity.PlayerImpl(server, new Location(server, 0, 64, 0));
		server.balances.put(player, 100.0);
		player.permissions.add("horsetpwithme.vehiclespawn");
		server.dispatchCommand(player, "vehiclespawn");
		System.out.println(server.ride(player, server.entities.get(0)) + ", balance " + server.balances.get(player) + ", messages " + player.messages);
	}
}
