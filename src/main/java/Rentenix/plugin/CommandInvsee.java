/*
 * Opens another online player's inventory screen for a sender with invsee.nxtorplugin. Config
 * texts supply the usage, success, offline, denial and not-a-player messages. %target% is filled
 * from the target's name, or from the typed argument when no player is found.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandInvsee implements CommandExecutor {

	Main plugin;
	
	 public CommandInvsee (Main plugin)
	  {
	    this.plugin = plugin;
	  }
	 
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = this.plugin.getConfig().getString("Not_Player").replace('&', '§');
		String not_permissions = this.plugin.getConfig().getString("Not_Permissions").replace('&', '§');
	    String offline_player_invsee = this.plugin.getConfig().getString("Offline_Player_Invsee").replace('&', '§');
	    String invsee_message = this.plugin.getConfig().getString("Invsee_Message").replace('&', '§');
	    String wrong_use_invsee = this.plugin.getConfig().getString("Wrong_Use_Invsee").replace('&', '§');
	    
	    // Paths that don't return inside this block (denied permission, a non-player sender, or
	    // two or more arguments) fall through to return false after any message.
	    if(cmd.getName().equalsIgnoreCase("invsee")) { 
	    	   if(sender instanceof Player) { 
	    	    
	    	    Player p=(Player) sender;

	    	    if(p.hasPermission("invsee.nxtorplugin")) { 
	    	     if(args.length==0) { 
	    	      p.sendMessage(prefix+wrong_use_invsee);
	    	      return true; 
	    	     } 
	    	     // Only exactly one argument is handled; with two or more, no message is sent
	    	     // here.
	    	     if(args.length==1) { 
	    	      String playerName = args[0];

	    	      Player target = Bukkit.getServer().getPlayer(playerName);

	    	      if(target!=null) {
	    	       // openInventory shows the target's player inventory in the sender's inventory
	    	       // view.
	    	       p.openInventory(target.getInventory());
	    	       p.sendMessage(prefix+ invsee_message.replace("%target%", target.getName()));
	    	       return true; 
	    	      }else {
	    	       p.sendMessage(prefix+offline_player_invsee.replace("%target%", args[0])); 
	    	       return true; 
	    	      } 
	    	     } 
	    	    }else { 
	    	     p.sendMessage(prefix+not_permissions);
	    	    } 
	    	   }else {
	    	    sender.sendMessage(prefix+not_player); 
	    	   } 
	    	  } 
	
	    return false; 
	}
}
