// Stand-in.
package org.bukkit.event.player;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
public class PlayerTeleportEvent extends Event implements Cancellable {
	private static final HandlerList HANDLERS = new HandlerList();
	private final Player player;
	private final Location from, to;
	private boolean cancelled;
	/**
	 * No TeleportCause here; Bukkit's sets UNKNOWN for this constructor.
	 */
	public PlayerTeleportEvent(Player player, Location from, Location to) { this.player = player; this.from = from; this.to = to; }
	public Player getPlayer() { return player; }
	public Location getFrom() { return from; }
	public Location getTo() { return to; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
	public HandlerList getHandlers() { return HANDLERS; }
}
