/*
 * Charges a Vault economy fee when a rider teleports with a horse, and cancels the teleport if the
 * withdrawal fails. onEnable saves the fee setting, then setupEconomy finds the Economy provider,
 * stores it in econ and registers the listener. onHorseTp passes each uncancelled teleport to
 * chargePlayer. chargePlayer lets exempt players, zero fees and short same-world hops through
 * before it withdraws.
 */
package me.SoldeZa.HorseTpWithMe.Economy;

import me.SoldeZa.HorseTpWithMe.Events.HorseTeleportEvent;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class HTWMEconomy extends JavaPlugin implements Listener{
    
    /**
     * Static so the provider found in setupEconomy is shared, and it is assigned before the
     * listener is registered.
     */
    public static Economy econ = null;
    
    private double amount;
    
    @Override
    public void onEnable(){
        getConfig().addDefault("Fee-For-Teleporting", 0.0);
        getConfig().options().copyDefaults(true);
        saveConfig();
        amount = getConfig().getDouble("Fee-For-Teleporting");
        if(!setupEconomy()){
            getLogger().info("Vault not found. HTWM Economy will be disabled.");
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        // Returning here leaves the listener registered, and chargePlayer lets every teleport
        // through free while the fee is 0 or below.
        if(amount <= 0){
            getLogger().info("Fee-For-Teleporting is set to 0 or below. Ignoring Economy...");
            return;
        }
    }
    
    @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled=true)
    public void onHorseTp(HorseTeleportEvent evt){
        // False means the player was not charged, so the teleport is cancelled. HIGHEST priority
        // lets other listeners cancel first, and ignoreCancelled means those teleports are never
        // charged.
        if(!chargePlayer(evt.getRider(), evt.getFrom(), evt.getDestination())){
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
        
        // The listener is registered only once a provider registration exists, so without Vault no
        // event reaches chargePlayer.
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
    
    public boolean chargePlayer(Player player, Location from, Location to){
        
        double amount = getConfig().getDouble("Fee-For-Teleporting");
        
        if(player.hasPermission("horsey.freeteleport") || player.isOp() || !(amount > 0)){
            return true;
        }
        
        // Short teleports within the same world are free; the world is compared first
        // because distances cannot be measured between worlds.
        if(from.getWorld().equals(to.getWorld()) && !(from.distanceSquared(to) > 10)){
            return true;
        }
        
        EconomyResponse r = econ.withdrawPlayer(player, amount);
        
        if(r.transactionSuccess()){
            player.sendMessage(String.format("%s", econ.format(r.amount), econ.format(r.balance)));
            return true;
        }else{
            player.sendMessage(String.format(ChatColor.DARK_RED +""+ ChatColor.BOLD + "WARNING: "+ ChatColor.RESET + ChatColor.RED + "Your horse could not be teleported: " + ChatColor.DARK_RED + ChatColor.ITALIC + "%s" + "!", r.errorMessage));
            return false;
        }
    }
    
}
