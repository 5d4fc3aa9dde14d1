package au.SoldeZa.HorseTpWithMe.v1_13.Commands;

import org.bukkit.command.CommandSender;

public class VehicleSpawnCMD extends AbstractCommand {
	public VehicleSpawnCMD() {
		super("vehiclespawn", "horsetpwithme.vehiclespawn", false);
	}

	@Override
	public final void execute(CommandSender cs, String[] args) {
		// This command currently does nothing.
	}
}
