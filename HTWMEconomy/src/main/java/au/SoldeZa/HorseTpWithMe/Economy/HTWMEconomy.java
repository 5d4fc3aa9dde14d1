/*
 * Charges a configurable Vault fee to the rider of any animal teleported through HorseTpWithMe,
 * and reports the result with configurable messages. onEnable adds defaults, then disables the
 * plugin unless both HorseTpWithMe and an Economy provider are present. setupEconomy stores the
 * provider in the static econ and registers the listener. onAnimalTp cancels the event whenever
 * chargePlayer returns false.
 */
package au.SoldeZa.HorseTpWithMe.Economy;

import au.SoldeZa.HorseTpWithMe.AnimalTeleportEvent;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Listens for animal teleports and charges the rider a fee; if the player cannot pay,
 * the teleport event is cancelled.
 */
public class HTWMEconomy extends JavaPlugin implements Listener{
    
    public static Economy econ = null;
    
    private double amount;
    
    @Override
    public void onEnable(){
        // The fee is cached once, before defaults are added, so config edits apply only after a
        // re-enable. A missing key reads as 0, which turns charging off.
        this.amount = this.getConfig().getDouble("Fee-For-Teleporting");
        this.getConfig().addDefault("Fee-For-Teleporting", 0.0);
        this.getConfig().addDefault("Message", "§2[§aHorse Teleport Fee§2] {MONEY} §ahas been taken from your account.");
        this.getConfig().addDefault("FailMessage", "&4&lWARNING: &r&cYour {ANIMAL} could not be teleported: &4&o{REASON}!");
        // These defaults let getString in chargePlayer fall back to these texts when the keys are
        // absent from the file.
        this.getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        // Checked before setupEconomy, so the listener is never registered when HorseTpWithMe is
        // absent.
        if(getServer().getPluginManager().getPlugin("HorseTpWithMe") == null){
            getServer().getPluginManager().disablePlugin(this);
            getLogger().info("\u001B[31;1mHTWMEconomy Disabled: HorseTpWithMe was not found!\u001B[0;m");
            return;
        }
        if(!setupEconomy()){
            getServer().getPluginManager().disablePlugin(this);
            getLogger().info("\u001B[31;1mHTWMEconomy Disabled: Either Vault is not installed, or no economy plugin was found!\u001B[0;m");
            return;
        }
        // The listener stays registered, and chargePlayer returns true for a fee of 0 or below.
        if(this.amount <= 0){
            getLogger().info("Fee-For-Teleporting is set to 0 or below. Ignoring Economy...");
            return;
        }
    }
    
    @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled=true)
    public void onAnimalTp(AnimalTeleportEvent evt){
        if(!chargePlayer(evt.getRider(), evt.getFrom(), evt.getDestination(), evt.getEntity())){
            evt.setCancelled(true);
        }
    }
    
    public boolean setupEconomy(){
        
        if(!serverHasVault()){
            return false;
        }

        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        
        if(rsp == null){
            return false;
        }
        
        econ = rsp.getProvider();
        
        getServer().getPluginManager().registerEvents(this, this);
        
        if(econ != null){
            return true;
        }
        
        return false;
        
    }
    
    public boolean serverHasVault(){
        
        if(getServer().getPluginManager().getPlugin("Vault") == null){
            return false;
        }
        
        return true;
        
    }
    
    public boolean chargePlayer(Player player, Location from, Location to, Entity entity){
        
        // Ops and holders of horsey.freeteleport are never charged.
        if(player.hasPermission("horsey.freeteleport") || player.isOp() || !(amount > 0)){
            return true;
        }
        
        EconomyResponse r = econ.withdrawPlayer(player, amount);
        
        if(r.transactionSuccess()){
            // {MONEY} becomes the first %s and is filled with the formatted withdrawn amount. The
            // balance argument shows only if the message holds a second %s. Ampersand codes are
            // translated as well.
            String message = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Message").replace("{MONEY}", "%s"));
            player.sendMessage(String.format(message, econ.format(r.amount), econ.format(r.balance)));
            return true;
        }else{
            String message = ChatColor.translateAlternateColorCodes('&', getConfig().getString("FailMessage").replace("{REASON}", "%s"));
            // {ANIMAL} comes from the entity type name, so HORSE shows as Horse, and {REASON}
            // receives the provider's error message.
            player.sendMessage(String.format(message.replace("{ANIMAL}", capitalize(entity.getType().name().toLowerCase())), r.errorMessage));
            return false;
        }
    }
    
    private String capitalize(String line){  
        // Throws StringIndexOutOfBoundsException on an empty string, which an enum constant name
        // cannot be.
        return Character.toUpperCase(line.charAt(0)) + line.substring(1);  
    }
    
}
