package au.SoldeZa.HorseTpWithMe;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import standin.*;

public class HorseTpWithMeTest {
	private static final String VERSION = "1.13.2-R0.1-SNAPSHOT";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private StandInServer server;
	private JavaPlugin plugin;
	private StandInEntity.PlayerImpl rider;
	private Location home;

	/** Starts the plug-in as the server loads it; a rider stands at home. */
	private void start(String version) throws Exception {
		server = new StandInServer(version, folder.getRoot());
		plugin = server.start(HorseTpWithMeMain.class.getProtectionDomain().getCodeSource().getLocation());
		rider = new StandInEntity.PlayerImpl(server, home = new Location(server, 0, 0, 0));
	}

	private Horse horse(boolean tamed, boolean saddled) {
		Horse horse = server.spawn(home, Horse.class);
		horse.setTamed(tamed);
		horse.getInventory().setSaddle(saddled ? new ItemStack(Material.SADDLE) : null);
		return horse;
	}

	/** The rider arrives either way; true when the vehicle comes along with the rider seated. */
	private boolean ride(Entity vehicle) {
		Location away = new Location(server, 9, 9, 9);
		vehicle.addPassenger(rider);
		rider.teleport(away);
		assertSame(away, rider.getLocation());
		assertEquals(vehicle.getLocation() == away, rider.getVehicle() == vehicle);
		return rider.getVehicle() == vehicle;
	}

	@Test
	public void startSavesConfigAndPicksTheSystemByVersion() throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		Handler handler = new StreamHandler(log, new SimpleFormatter());
		Logger.getLogger("HorseTpWithMe").addHandler(handler);
		start(VERSION);
		assertTrue(new File(folder.getRoot(), "HorseTpWithMe/config.yml").isFile());
		start("1.10.2-R0.1-SNAPSHOT");
		handler.flush();
		Logger.getLogger("HorseTpWithMe").removeHandler(handler);
		assertTrue(log.toString().matches("(?s).*NEW.*OLD.*"));
		assertTrue(ride(horse(true, true)));
		assertFalse(ride(horse(true, false)));
	}

	@Test
	public void onlyTamedSaddledHorsesComeAlongByDefault() throws Exception {
		start(VERSION);
		assertTrue(ride(horse(true, true)));
		assertFalse(ride(horse(false, true)));
		assertFalse(ride(horse(true, false)));
		assertFalse(ride(server.spawn(home, Pig.class)));
		assertFalse(ride(new StandInEntity(home)));
	}

	@Test
	public void cancelledAnimalTeleportLeavesTheAnimal() throws Exception {
		start(VERSION);
		Horse horse = horse(true, true);
		server.registerEvents(new Listener() {
			@EventHandler
			public void on(AnimalTeleportEvent event) {
				assertTrue(event.getRider() == rider && event.getEntity() == horse && event.getFrom() == home);
				event.setCancelled(true);
			}
		}, plugin);
		assertFalse(ride(horse));
	}

	@Test
	public void reloadAppliesTheEditedConfig() throws Exception {
		start(VERSION);
		assertFalse(ride(horse(true, false)));
		Files.write(new File(folder.getRoot(), "HorseTpWithMe/config.yml").toPath(), "Require-Saddle: false\nTeleport-Pigs: true".getBytes());
		server.dispatchCommand(server, "horsetpwithmereload");
		assertEquals("§7[§2HorseTpWithMe§7] §aFiles Reloaded!", server.messages.get(0));
		assertTrue(ride(horse(true, false)));
		assertTrue(ride(server.spawn(home, Pig.class)));
	}

	@Test
	public void vehicleSpawnIsForPermittedPlayers() throws Exception {
		start(VERSION);
		server.dispatchCommand(server, "vehiclespawn");
		server.dispatchCommand(rider, "vehiclespawn");
		assertTrue(server.messages.get(0).contains("players") && rider.messages.get(0).contains("permission"));
		assertTrue(server.entities.isEmpty());
		rider.permissions.add("horsetpwithme.vehiclespawn");
		server.dispatchCommand(rider, "vehiclespawn");
		Horse horse = (Horse) server.entities.get(0);
		assertTrue(horse.getLocation() == home && horse.isTamed() && horse.getInventory().contains(Material.SADDLE));
	}
}
