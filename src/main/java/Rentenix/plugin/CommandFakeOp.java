/*
 * Sends an online player the configured op message and confirms to the sender, without changing
 * the target's operator status. Senders need fakeop.nxtorplugin. A missing name gets a hint, and
 * an unknown name gets a not-found message.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandFakeOp implements CommandExecutor{
	
	Main plugin;
	
	/**
	 * Like the other executors' helper, this copies config defaults and writes the default config
	 * file if none exists, but only when something calls it.
	 */
	public void OnEnable() {
		this.plugin.getConfig().options().copyDefaults(true);
		this.plugin.saveDefaultConfig();
		}
	
	public CommandFakeOp(Main plugin) {
		this.plugin = plugin;
		}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
		String specifies_a_player = this.plugin.getConfig().getString("Specifies_a_Player").replace('&', '§');
		String player_not_found = this.plugin.getConfig().getString("Player_Not_Found").replace('&', '§');
		String fake_op_message_target = this.plugin.getConfig().getString("Fake_Op_Message_Target").replace('&', '§');
		String fake_op_message_sender = this.plugin.getConfig().getString("Fake_Op_Message_Sender").replace('&', '§');
		String not_permissions = this.plugin.getConfig().getString("Not_Permissions").replace('&', '§');

		if(cmd.getName().equalsIgnoreCase("fakeop")) {
			if(!sender.hasPermission("fakeop.nxtorplugin")) {
				sender.sendMessage(prefix + not_permissions);
				return true;
			}
			// The permission test here is always true, because the check above already returned
			// otherwise, so this only catches a missing player name.
			if(sender.hasPermission("fakeop.nxtorplugin") && args.length == 0) {
				sender.sendMessage(prefix + specifies_a_player);
				return true;
			}
			// Bukkit's getPlayer also matches the start of an online name, so "Ste" can find
			// Steve; arguments after the first are ignored.
			Player target = Bukkit.getServer().getPlayer(args[0]);
	        if(target == null){
	        	sender.sendMessage(prefix + player_not_found.replace("%player_not_found%", args[0]));
	        	return true;
	        	}
			// The target's message is sent as configured, with no prefix and no placeholders
			// filled.
			target.sendMessage(fake_op_message_target);
			sender.sendMessage(prefix + fake_op_message_sender.replace("%target%", target.getName()));
			return true;
		 }
		return false;
	}
}
