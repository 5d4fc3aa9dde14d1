/*
 * Each test builds a fresh server over a temporary plug-ins folder and reads results from the
 * strings ride returns, the in-memory balances and the rider's messages. Config changes are made
 * by overwriting a plug-in's config.yml there before a reload or a restart.
 */
package au.SoldeZa.HorseTpWithMe;

import static org.junit.Assert.*;

import au.SoldeZa.HorseTpWithMe.Economy.HTWMEconomy;
import java.nio.file.Files;
import java.util.Arrays;
import org.bukkit.Location;
import org.bukkit.entity.Pig;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import standin.*;

// The plug-ins on the stand-in server; each horse comes from /vehiclespawn.
public class HorseTpWithMeTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private StandInServer server;
	private StandInEntity.PlayerImpl rider;

	/**
	 * A second call replaces the server and its plug-ins but keeps the folder, so configs written
	 * in between are loaded on the next start.
	 */
	private void start(Class<?>... mains) throws Exception {
		server = new StandInServer(folder.getRoot());
		for (Class<?> main : mains) {
			server.start(main.getProtectionDomain().getCodeSource().getLocation());
		}
		rider = new StandInEntity.PlayerImpl(server, new Location(server, 0, 0, 0));
		rider.permissions.add("horsetpwithme.vehiclespawn");
	}

	private void write(String plugin, String config) throws Exception {
		// Files.write makes no directories, so the plug-in folder must already exist; keys left
		// out of the new file fall back to the bundled defaults.
		Files.write(folder.getRoot().toPath().resolve(plugin + "/config.yml"), config.getBytes());
	}

	private String rideNewHorse() {
		server.dispatchCommand(rider, "vehiclespawn");
		return server.ride(rider, server.entities.get(server.entities.size() - 1));
	}

	@Test
	public void theHorseComesAlongAndReloadAppliesTheEditedConfig() throws Exception {
		start(HorseTpWithMeMain.class);
		assertEquals("arrived, HORSE along", rideNewHorse());
		Pig pig = server.spawn(rider.getLocation(), Pig.class);
		assertEquals("arrived, PIG left behind", server.ride(rider, pig));
		write("HorseTpWithMe", "Teleport-Pigs: true");
		server.dispatchCommand(server, "horsetpwithmereload");
		assertEquals("arrived, PIG along", server.ride(rider, pig));
	}

	@Test
	public void theRiderPaysTheFeeOrTheHorseStays() throws Exception {
		start(HTWMEconomy.class);
		assertFalse(server.getPlugin("HTWMEconomy").isEnabled());
		write("HTWMEconomy", "Fee-For-Teleporting: 15");
		start(HorseTpWithMeMain.class, HTWMEconomy.class);
		server.balances.put(rider, 20.0);
		assertEquals("arrived, HORSE along", rideNewHorse());
		// With 20 and a fee of 15, the first ride leaves 5; the second needs 15, more than 5, so
		// the horse stays and the balance holds at 5.
		assertEquals("arrived, HORSE left behind", rideNewHorse());
		assertEquals(5, server.balances.get(rider), 0);
		assertEquals(Arrays.asList("§2[§aHorse Teleport Fee§2] 15.00 §ahas been taken from your account.", "§4§lWARNING: §r§cYour Horse could not be teleported: §4§oInsufficient funds!"), rider.messages);
	}
}
