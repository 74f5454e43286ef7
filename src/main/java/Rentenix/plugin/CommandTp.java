/*
 * Teleports the sending player to another online player. All six config messages are read and
 * colour-converted first, then the checks run in order. A console sender, a player without
 * tp.nxtorplugin, and a call with no argument each get their own message. A name with no match
 * gets the offline text with %target% filled in. Otherwise the sender is moved and told the
 * target's name through %player%. Every branch returns true, so the server never prints the usage.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTp implements CommandExecutor {
	
	Main plugin;
	public CommandTp(Main plugin) {
		this.plugin=plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = plugin.getConfig().getString("Not_Player").replace('&', '§');
		String not_permissions = plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		String wrong_use_tp = plugin.getConfig().getString("Wrong_Use_Tp").replace('&', '§');
		String offline_player_tp = plugin.getConfig().getString("Offline_Player_Tp").replace('&', '§');
		String tp_message = plugin.getConfig().getString("Tp_Message").replace('&', '§');
		if(!(sender instanceof Player)) {
			sender.sendMessage(prefix+not_player);
			return true;
		}
		Player p = (Player)sender;
		if(!p.hasPermission("tp.nxtorplugin")) {
			p.sendMessage(prefix+not_permissions);
			return true;
		}
		if(args.length==0) {
			p.sendMessage(prefix+wrong_use_tp);
			return true;
		}
		// Bukkit's getPlayer also matches a name prefix, so "Bo" reaches Bob; any arguments after
		// the first are ignored.
		Player target = Bukkit.getServer().getPlayer(args[0]);
		if(target==null) {
			p.sendMessage(prefix+offline_player_tp.replace("%target%", args[0]));
			return true;
		}
		p.teleport(target);
		p.sendMessage(prefix+tp_message.replace("%player%", target.getName()));
		return true;
	}

}
