/*
 * Handles "tpv", which hides the sender from every online player and then teleports them to a
 * named target. The hiding comes first, so the arrival happens while hidden. Nothing here shows
 * the player again; CommandVanish's showAllPlayers calls showPlayer for every online player.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTpVanish implements CommandExecutor {
	
	Main plugin;
	public CommandTpVanish(Main plugin) {
		this.plugin=plugin;
	}
    /**
     * Only players online right now are told to hide p, and the list includes p itself.
     */
    public void hideAllPlayers(Player p) {
        for(Player player : Bukkit.getOnlinePlayers()) {
        	player.hidePlayer(p);
        }
    }
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = plugin.getConfig().getString("Not_Player").replace('&', '§');
		String not_permissions = plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		String wrong_use_tpvanish = plugin.getConfig().getString("Wrong_Use_TpVanish").replace('&', '§');
		String offline_player_tpvanish = plugin.getConfig().getString("Offline_Player_TpVanish").replace('&', '§');
		String tpvanish_message = plugin.getConfig().getString("TpVanish_Message").replace('&', '§');
		// For any command other than "tpv" it returns false.
		if (!cmd.getName().equalsIgnoreCase("tpv")) {
			return false;
		}
		if(sender instanceof Player) {

			Player p = (Player)sender;
			
			if(!p.hasPermission("tpvanish.nxtorplugin")) {
				p.sendMessage(prefix+not_permissions);
				return true;
			}

			if(args.length==0) {
				p.sendMessage(prefix+wrong_use_tpvanish);
				return true;
			}

			// Only exactly one argument acts; two or more fall through and return true with no
			// message.
			if (args.length==1) {
				// getPlayer matches name prefixes, so the confirmation uses target.getName() for
				// the full name.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				
				if(target==null) {
					p.sendMessage(prefix+offline_player_tpvanish.replace("%target%", args[0]));
					return true;
				}
				
				hideAllPlayers(p);
				p.teleport(target);
				p.sendMessage(prefix+tpvanish_message.replace("%player%", target.getName()));
				return true;
			}		

		}else {
			sender.sendMessage(prefix+not_player);	
		}
		return true;
	}

}
