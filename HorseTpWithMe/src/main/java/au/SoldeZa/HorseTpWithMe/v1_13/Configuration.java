/*
 * One shared instance; reloadConfig rereads the main plug-in's config and needs that plug-in's
 * instance set by onEnable.
 */
package au.SoldeZa.HorseTpWithMe.v1_13;

import au.SoldeZa.HorseTpWithMe.HorseTpWithMeMain;

public class Configuration {
	private static final Configuration INSTANCE = new Configuration();
	
	public static Configuration getInstance() {
		return INSTANCE;
	}
	
	public void reloadConfig() {
		HorseTpWithMeMain.instance.reloadConfig();
	}
}
