// Stand-in.
package org.bukkit.inventory;
public class ItemStack {
	private final org.bukkit.Material type;
	public ItemStack(org.bukkit.Material type) { this.type = type; }
	public org.bukkit.Material getType() { return type; }
}
