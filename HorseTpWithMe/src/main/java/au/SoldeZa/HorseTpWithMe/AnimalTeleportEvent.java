/*
 * Hands listeners the rider, the ridden entity and the from and to points of the rider's teleport
 * before the pair is moved together. A listener that cancels it leaves the entity where it is,
 * while the rider's own teleport still goes ahead. Both getHandlers and getHandlerList return the
 * one static list, as Bukkit's event registration requires.
 */
package au.SoldeZa.HorseTpWithMe;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

// Fired before a rider's animal is taken along; cancelled, the animal stays.
public class AnimalTeleportEvent extends Event implements Cancellable {
	private static final HandlerList HANDLERS = new HandlerList();
	private final Player rider;
	private final Entity entity;
	private final Location from, destination;
	private boolean cancelled;
	
	public AnimalTeleportEvent(Player rider, Entity entity, Location from, Location destination) {
		this.rider = rider;
		this.entity = entity;
		this.from = from;
		this.destination = destination;
	}
	
	public Player getRider() {
		return rider;
	}
	
	public Entity getEntity() {
		return entity;
	}
	
	public Location getFrom() {
		return from;
	}
	
	public Location getDestination() {
		return destination;
	}
	
	@Override
	public boolean isCancelled() {
		return cancelled;
	}
	
	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
	
	@Override
	public HandlerList getHandlers() {
		return HANDLERS;
	}
	
	public static HandlerList getHandlerList() {
		return HANDLERS;
	}
}
