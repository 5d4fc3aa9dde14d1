// Stand-in.
package org.bukkit.inventory;
public interface HorseInventory extends AbstractHorseInventory {}
