/*
 * Handles "report", which lets a player report another online player with a one-word reason. The
 * reporter gets a confirmation, and every online player with the report.see permission gets a
 * framed notice. Nothing is stored; the report exists only in these messages.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class CommandReport implements CommandExecutor,Listener{
	
	Main plugin;
	public CommandReport(Main plugin) {
		this.plugin=plugin;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = plugin.getConfig().getString("Not_Player").replace('&', '§');
		String report_message = plugin.getConfig().getString("Report_Message").replace('&', '§');
		String wrong_use_report = plugin.getConfig().getString("Wrong_Use_Report").replace('&', '§');
		String error_report = plugin.getConfig().getString("Error_Report").replace('&', '§');
		String offline_player_report = plugin.getConfig().getString("Offline_Player_Report").replace('&', '§');
		// The player-only check runs only when the label is "report".
		if (commandLabel.equalsIgnoreCase("report")) {
			if (!(sender instanceof Player)){
				sender.sendMessage(prefix + not_player);
				return true;
			}
		}	
		
		// Exactly two arguments are required, a name and a reason, so "/report Steve x ray" is
		// rejected with the usage message.
		if (args.length != 2){
			sender.sendMessage(prefix + wrong_use_report);
			return true;
		}
		// This self-report check is a case-sensitive string compare.
		if(sender.getName().equals(args[0])){
			sender.sendMessage(prefix + error_report);
			return true;
		}
		// getPlayerExact needs the full name, unlike the prefix match used by CommandPUH.
		Player player = Bukkit.getPlayerExact(args[0]);
		
		if(player == null){
			sender.sendMessage(prefix + offline_player_report.replace("%target%", args[0]));
			return true;
		}
		
		sender.sendMessage(prefix + report_message.replace("%target%", args[0]).replace("%reason%", args[1]));
	

		// Each online player is checked separately, so a reporter who holds report.see also gets
		// the notice.
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			if (p.hasPermission("report.see.nxtorplugin")){
				p.sendMessage("§7=========§6§lNEW REPORT§7=========\n§7By §e"+sender.getName() + '\n' + "§7Hacker: §e"+ args[0] + '\n' + "§7Reason §e"+args[1] + '\n' + "§7=========§6§lNEW REPORT§7=========");
			}
		}

	return true;
}



}
