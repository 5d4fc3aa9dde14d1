// Stand-in.
package org.bukkit.entity;
public interface AbstractHorse extends Entity {
	boolean isTamed();
	void setTamed(boolean tame);
	org.bukkit.inventory.AbstractHorseInventory getInventory();
}
