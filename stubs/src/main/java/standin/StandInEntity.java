// Stand-in for the server's entities: a vehicle, a horse, a pig, and a player whose teleports fire PlayerTeleportEvent.
package standin;
import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.*;
public class StandInEntity implements Entity {
	private Location location;
	private StandInEntity vehicle;
	private final List<StandInEntity> passengers = new ArrayList<>();
	public StandInEntity(Location location) { this.location = location; }
	/**
	 * Players give UNKNOWN; Bukkit gives PLAYER.
	 */
	public EntityType getType() { return this instanceof Horse ? EntityType.HORSE : this instanceof Pig ? EntityType.PIG : EntityType.UNKNOWN; }
	/**
	 * The stored Location itself; Bukkit returns a fresh copy.
	 */
	public Location getLocation() { return location; }
	public Entity getVehicle() { return vehicle; }
	// One carrying passengers stays; one riding gets off.
	public boolean teleport(Location to) {
		if (!passengers.isEmpty()) {
			return false;
		}
		if (vehicle != null) {
			vehicle.passengers.remove(this);
			vehicle = null;
		}
		location = to;
		return true;
	}
	public boolean addPassenger(Entity passenger) {
		StandInEntity rider = (StandInEntity) passenger;
		rider.vehicle = this;
		rider.location = location;
		return passengers.add(rider);
	}
	public boolean eject() {
		passengers.forEach(passenger -> passenger.vehicle = null);
		passengers.clear();
		// Bukkit returns false when nothing was ejected.
		return true;
	}
	public static class HorseImpl extends StandInEntity implements Horse, AbstractHorseInventory {
		private boolean tamed;
		private ItemStack saddle;
		public HorseImpl(Location location) { super(location); }
		public boolean isTamed() { return tamed; }
		public void setTamed(boolean tame) { tamed = tame; }
		public AbstractHorseInventory getInventory() { return this; }
		public ItemStack getSaddle() { return saddle; }
		public void setSaddle(ItemStack stack) { saddle = stack; }
		/**
		 * Saddle only; Bukkit searches every slot.
		 */
		public boolean contains(Material material) { return saddle != null && saddle.getType() == material; }
	}
	public static class PigImpl extends StandInEntity implements Pig {
		public PigImpl(Location location) { super(location); }
	}
	public static class PlayerImpl extends StandInEntity implements Player {
		public final List<String> messages = new ArrayList<>();
		public final Set<String> permissions = new HashSet<>();
		public boolean op;
		private final StandInServer server;
		public PlayerImpl(StandInServer server, Location location) { super(location); this.server = server; }
		public void sendMessage(String message) { messages.add(message); }
		/**
		 * Ignores op; Bukkit grants ops the op-default permissions.
		 */
		public boolean hasPermission(String name) { return permissions.contains(name); }
		public boolean isOp() { return op; }
		public boolean teleport(Location to) {
			PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), to);
			server.callEvent(event);
			return !event.isCancelled() && super.teleport(to);
		}
	}
}
