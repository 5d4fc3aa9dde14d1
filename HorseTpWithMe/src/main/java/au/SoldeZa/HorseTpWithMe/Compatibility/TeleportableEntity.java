/*
 * Contract for checking whether a ridden entity is a horse and may teleport.
 */
package au.SoldeZa.HorseTpWithMe.Compatibility;

import org.bukkit.entity.Entity;

public interface TeleportableEntity {
	
	public String getSystemType();
	
	public boolean isHorse(Entity entity);
	
	public boolean canTeleport(Entity vehicle);
	
	
}
