package au.SoldeZa.HorseTpWithMe;

// Read from the config on each call, so a reload applies at once.
public class HTpWMSettings {
	private final HorseTpWithMeMain plugin;
	
	public HTpWMSettings(HorseTpWithMeMain plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * A missing key reads as false, so no saddle is needed.
	 */
	public boolean requireSaddle() {
		return plugin.getConfig().getBoolean("Require-Saddle");
	}
	
	/**
	 * A missing key reads as false, so pigs stay behind.
	 */
	public boolean teleportPigs() {
		return plugin.getConfig().getBoolean("Teleport-Pigs");
	}
}
