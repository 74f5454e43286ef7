/*
 * Shows a permitted sender a block of details about an online player. The details are name, UUID,
 * game mode, world, coordinates, health, food level and whether flight is allowed. Otherwise it
 * reports that the named player is offline.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandCheckPlayer implements CommandExecutor {
	
	Main plugin;
	
	public CommandCheckPlayer(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
		String offline_player_invsee = this.plugin.getConfig().getString("Offline_Player_Invsee").replace('&', '§');
			
		// A sender without checkplayer.nxtorplugin makes this return false, so they see the
		// command's usage instead of a permission message.
		if(cmd.getName().equalsIgnoreCase("checkplayer")&& sender.hasPermission("checkplayer.nxtorplugin")) {
			if(args.length == 0) {
				sender.sendMessage(prefix + "§cUse: §6/checkplayer (player)");
				return true;
			}else if(args.length >= 1) {
				Player p = Bukkit.getPlayer(args[0]);
				
				if(p != null) {
					// Sent as one message broken by '\n'; coordinates and health are printed as
					// raw doubles with all their decimal places.
					sender.sendMessage("\n§7===============§bNxtorPlugin§7===============\n§7Player: §e" + p.getName() + '\n' + "§7UUID: §e" + p.getUniqueId() + '\n' + "§7Gamemode: §e" + p.getGameMode() + '\n' + "§7World: §e" + p.getLocation().getWorld().getName() + '\n' + "§7Location:" + '\n' + "§9X: §e" + p.getLocation().getX() + '\n' + "§9Y: §e" + p.getLocation().getY() + '\n' + "§9Z: §e" + p.getLocation().getZ() + '\n' 
							+ "§7Health: §e" + p.getHealth() + '\n' + "§7Food: §e" + p.getFoodLevel() + '\n' + "§7Flying: §e" + p.getAllowFlight() +'\n' + "§7===============§bNxtorPlugin§7===============");
					return true;
				}				
			}
			// Reached only when the named player is not online, because the found case returns
			// above; it reuses the invsee offline message with %target% set to the typed name.
			sender.sendMessage(prefix + offline_player_invsee.replace("%target%", args[0]));
			return true;				
		}
		return false;
	}
}
