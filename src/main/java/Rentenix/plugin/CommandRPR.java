/*
 * Handles "rpr", which deletes a player's entry from the players-hack store, saves the store and
 * tells staff that the report is solved. It needs exactly one argument and the rpr permission, or
 * the sender gets the usage message. If no entry exists under the lowercased name, the
 * offline-player message is sent instead.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandRPR implements CommandExecutor{
    
	Main plugin;
	public CommandRPR(Main plugin) {
		this.plugin=plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String wrong_use_rpr = plugin.getConfig().getString("Wrong_Use_RPR").replace('&', '§');
		String offline_player_rpr = plugin.getConfig().getString("Offline_Player_RPR").replace('&', '§');
		String rpr_message = plugin.getConfig().getString("RPR_Message").replace('&', '§');
		
   
		// The check uses the command name, not the label, so aliases also reach it; for any other
		// command it returns false.
		if (cmd.getName().equalsIgnoreCase("rpr")) {
			if(args.length==1&&sender.hasPermission("rpr.nxtorplugin")) {
				if(Main.getPlayersHack().contains(args[0].toLowerCase())) {
					// Setting the key to null removes it, so the entry no longer appears in
					// CommandSeePuh's list.
					Main.getPlayersHack().set(args[0].toLowerCase(), null);
					Main.savePlayersHack();
					sender.sendMessage(prefix + rpr_message);
					for (Player p : Bukkit.getServer().getOnlinePlayers()) {
						// Any one of the three staff permissions is enough to receive the notice,
						// and the sender receives it too when they hold one of them.
						if (p.hasPermission("puh.nxtorplugin") | p.hasPermission("seepuh.nxtorplugin") | p.hasPermission("rpr.nxtorplugin")){
							p.sendMessage("\n§7=========§4§lATTENTION§7=========\n§7The admin: §e"+sender.getName() + " §7has "
											+ '\n' + "§7solved the report by §e"+ args[0].toLowerCase() + '\n' + "§7=========§4§lATTENTION§7=========");
						}
						}
				}else {
					sender.sendMessage(prefix+offline_player_rpr);
				}
			}else {
				sender.sendMessage(prefix+wrong_use_rpr);
	}
			return true;}
		
		return false;
	}
		
	}
