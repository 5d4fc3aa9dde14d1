/*
 * Replaces a player's teleport with one that moves the player and the ridden entity together, when
 * the selected horse system accepts that entity and no listener cancels the AnimalTeleportEvent
 * fired first. onEnable must run before anything else: it sets the static instance, copies the
 * default config if none exists and picks the horse system.
 */
package au.SoldeZa.HorseTpWithMe;

import au.SoldeZa.HorseTpWithMe.Compatibility.NewHorseSystem;
import au.SoldeZa.HorseTpWithMe.Compatibility.OldHorseSystem;
import au.SoldeZa.HorseTpWithMe.Compatibility.TeleportableEntity;
import au.SoldeZa.HorseTpWithMe.v1_13.Commands.AbstractCommand;
import au.SoldeZa.HorseTpWithMe.v1_13.Commands.ReloadCMD;
import au.SoldeZa.HorseTpWithMe.v1_13.Commands.VehicleSpawnCMD;

import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.java.JavaPlugin;

// A player who teleports on an animal that the horse system allows takes it along, seated.
public class HorseTpWithMeMain extends JavaPlugin implements Listener {
	public static HorseTpWithMeMain instance;
	private HTpWMSettings settings;
	private TeleportableEntity system;
	
	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		settings = new HTpWMSettings(this);
		// AbstractHorse came with Bukkit 1.11.
		system = Integer.parseInt(getServer().getBukkitVersion().split("[.-]")[1]) >= 11 ? new NewHorseSystem() : new OldHorseSystem();
		getLogger().info("Horse system: " + system.getSystemType());
		getServer().getPluginManager().registerEvents(this, this);
		for (AbstractCommand command : new AbstractCommand[] {new ReloadCMD(), new VehicleSpawnCMD()}) {
			// A name missing from plugin.yml makes getCommand return null, and onEnable fails
			// here.
			getCommand(command.getName()).setExecutor(command);
		}
	}
	
	public HTpWMSettings getSettings() {
		return settings;
	}
	
	@EventHandler(ignoreCancelled = true)
	public void onTeleport(PlayerTeleportEvent event) {
		Entity vehicle = event.getPlayer().getVehicle();
		if (vehicle == null || !system.canTeleport(vehicle)) {
			return;
		}
		AnimalTeleportEvent animalEvent = new AnimalTeleportEvent(event.getPlayer(), vehicle, event.getFrom(), event.getTo());
		getServer().getPluginManager().callEvent(animalEvent);
		if (!animalEvent.isCancelled()) {
			// A ridden animal does not teleport: the rider gets off, both go, and the rider gets on.
			event.setCancelled(true);
			// Ejecting first matters: the player's teleport below fires this handler again, and
			// with no vehicle left it returns at the null check instead of looping.
			vehicle.eject();
			event.getPlayer().teleport(event.getTo());
			vehicle.teleport(event.getTo());
			vehicle.addPassenger(event.getPlayer());
		}
	}
}
