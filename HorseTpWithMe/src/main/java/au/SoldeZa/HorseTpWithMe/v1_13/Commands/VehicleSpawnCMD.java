package au.SoldeZa.HorseTpWithMe.v1_13.Commands;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class VehicleSpawnCMD extends AbstractCommand {
	public VehicleSpawnCMD() {
		super("vehiclespawn", "horsetpwithme.vehiclespawn", false);
	}

	@Override
	public final void execute(CommandSender cs, String[] args) {
		// Spawns at the player a tamed horse wearing a saddle, the vehicle this plug-in takes along.
		Player player = (Player) cs;
		Horse horse = player.getLocation().getWorld().spawn(player.getLocation(), Horse.class);
		horse.setTamed(true);
		horse.getInventory().setSaddle(new ItemStack(Material.SADDLE));
	}
}
