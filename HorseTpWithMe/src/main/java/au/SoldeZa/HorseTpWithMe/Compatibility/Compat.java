/*
 * Declares checks for whether an entity is a horse, is tamed, or has a saddle, with each check
 * left to implementing classes.
 */
package au.SoldeZa.HorseTpWithMe.Compatibility;

import org.bukkit.entity.Entity;

public interface Compat {
	
	public boolean isHorse(Entity ent);
	public boolean isTamed(Entity ent);
	public boolean hasSaddle(Entity ent);
	
}
