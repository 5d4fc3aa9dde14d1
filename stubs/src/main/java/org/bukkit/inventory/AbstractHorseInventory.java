// Stand-in.
package org.bukkit.inventory;
public interface AbstractHorseInventory {
	ItemStack getSaddle();
	void setSaddle(ItemStack stack);
	boolean contains(org.bukkit.Material material);
}
