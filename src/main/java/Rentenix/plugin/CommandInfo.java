/*
 * Shows server facts to a sender with info.nxtorplugin: their name, online and maximum player
 * counts, server and Bukkit versions, online mode, operator count and default game mode.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandInfo implements CommandExecutor{

	Main plugin;
	
	public CommandInfo (Main plugin)
	  {
	    this.plugin = plugin;
	  }
	
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args){
	    
	     // Matches on the alias typed rather than the command name, so any other alias falls
	     // through to return false.
	     if (CommandLabel.equalsIgnoreCase("info")){
	    	 
	      	if (sender.hasPermission("info.nxtorplugin")){
	      		
	      		// The leading run of newlines pushes earlier chat lines out of view before the
	      		// report appears.
	      		sender.sendMessage("\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "\n" + "§7===========§b[NxtorPlugin]§7===========\n§7Admin §9"
	      + sender.getName() + '\n' + "§7Players in the server: §a" + Bukkit.getOnlinePlayers().size() + "§7/§c" + Bukkit.getMaxPlayers() + '\n' + "§7Server version: §e"
	      + Bukkit.getVersion() + '\n' + "§7Online Mode: §3" + Bukkit.getOnlineMode() + '\n' + "§7Operators of the server: §2" + Bukkit.getOperators().size() + '\n' + "§7Default Gamemode: §2" + Bukkit.getDefaultGameMode() + '\n' + "§7Bukkit Version: §2"
	      + Bukkit.getBukkitVersion() + '\n' + "§7===========§b[NxtorPlugin]§7===========");
	          
	      		}
	      	
	         // Senders without the permission still get true, so they see nothing at all.
	         return true;
	    }
	    return false;
	  } 
}
