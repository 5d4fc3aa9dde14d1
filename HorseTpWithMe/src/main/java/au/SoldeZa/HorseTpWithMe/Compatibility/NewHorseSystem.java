package au.SoldeZa.HorseTpWithMe.Compatibility;

import au.SoldeZa.HorseTpWithMe.HTpWMSettings;
import au.SoldeZa.HorseTpWithMe.HorseTpWithMeMain;

import org.bukkit.Material;
import org.bukkit.entity.AbstractHorse;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Pig;

/**
 * Treats every AbstractHorse as a horse, so its subtypes pass isHorse here as well.
 */
public class NewHorseSystem implements TeleportableEntity {
	/**
	 * Read once at construction, so HorseTpWithMeMain.instance must already hold its settings when
	 * this is built.
	 */
	private HTpWMSettings settings = HorseTpWithMeMain.instance.getSettings();

	
	@Override
	public boolean isHorse(Entity entity) {
		return entity instanceof AbstractHorse;
	}
	
	private boolean isTamed(Entity entity){
		if (!(entity instanceof AbstractHorse)){
			return false;
		}
		
		return ((AbstractHorse) entity).isTamed();
	}
	
	private boolean hasSaddle(Entity entity){
		if (!(entity instanceof AbstractHorse)){
			return false;
		}
		
		// Counts a saddle anywhere in the horse's inventory, not only in the saddle slot.
		return ((AbstractHorse) entity).getInventory().contains(Material.SADDLE);
	}


	@Override
	public String getSystemType() {
		return "NEW";
	}
	private boolean isPig(Entity entity){
		return entity instanceof Pig;
	}

	@Override
	public boolean canTeleport(Entity vehicle) {
		// If they have a Horse.
			if (isHorse(vehicle)){
				
				// If settings don't allow undaddled horses, make sure it has a saddle.
				if (!hasSaddle(vehicle) && settings.requireSaddle()){
					// An unsaddled horse is refused before tameness is checked; with requireSaddle
					// off, a tamed horse passes without a saddle.
					return false;
				}
				
				// Only tamed horses can teleport.
				
				
				return isTamed(vehicle);
			}
			
			// If theyre not a horse, check if its a pig.
			// If so, check if settings allow pigs.
			if (isPig(vehicle)){
				return settings.teleportPigs();
			}
			
			// Any vehicle that is neither a horse nor a pig is refused.
			return false;
	}

}
