package au.SoldeZa.HorseTpWithMe.Compatibility;

import au.SoldeZa.HorseTpWithMe.HTpWMSettings;
import au.SoldeZa.HorseTpWithMe.HorseTpWithMeMain;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Pig;

/**
 * Only Horse instances count as horses here; pigs are the one other vehicle allowed.
 */
public class OldHorseSystem implements TeleportableEntity {
	/**
	 * Read once at construction, so HorseTpWithMeMain.instance must already hold its settings when
	 * this is built.
	 */
	private HTpWMSettings settings = HorseTpWithMeMain.instance.getSettings();
	
	@Override
	public boolean isHorse(Entity entity) {
		return entity instanceof Horse;
	}
	
	private boolean isTamed(Entity entity){
		if (!(entity instanceof Horse)){
			return false;
		}
		
		return ((Horse) entity).isTamed();
	}
	
	private boolean hasSaddle(Entity entity){
		if (!(entity instanceof Horse)){
			return false;
		}
		
		// Only the saddle slot counts; a saddle elsewhere in the inventory is not seen.
		if (((Horse) entity).getInventory().getSaddle() != null){
			return true;
		}
		
		return false;
	}

	@Override
	public String getSystemType() {
		return "OLD";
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
						// An unsaddled horse is refused before tameness is checked.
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
