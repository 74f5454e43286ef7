/*
 * Handles flight for player senders with fly.nxtorplugin. With no arguments it flips the sender's
 * own allowFlight flag. With "on" or "off" plus an exact name, it sets the flag for that online
 * player and messages both sides. The console gets only a line printed to standard output.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandFly implements CommandExecutor {

	Main plugin;

	public CommandFly(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = this.plugin.getConfig().getString("Not_Player").replace('&', '§');
		String fly_on = this.plugin.getConfig().getString("Fly_On").replace('&', '§');
		String fly_off = this.plugin.getConfig().getString("Fly_Off").replace('&', '§');
		String fly_on_other_player = this.plugin.getConfig().getString("Fly_On_Other_Player").replace('&', '§');
		String fly_on_other_player_message = this.plugin.getConfig().getString("Fly_On_Other_Player_Message").replace('&', '§');
		String fly_off_other_player = this.plugin.getConfig().getString("Fly_Off_Other_Player").replace('&', '§');
		String fly_off_other_player_message = this.plugin.getConfig().getString("Fly_Off_Other_Player_Message").replace('&', '§');
		String unknown_argument = this.plugin.getConfig().getString("Unknown_Argument").replace('&', '§');
		String not_permission = this.plugin.getConfig().getString("Not_Permissions").replace('&', '§');

		// The console rejection goes to standard output, not back through sender.sendMessage.
		if (!(sender instanceof Player)) {
			System.out.println(prefix + not_player);
			return true;
		}

		Player player = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("fly")) {

			if (!sender.hasPermission("fly.nxtorplugin")) {
				sender.sendMessage(prefix + not_permission);
				return true;
			}

			// allowFlight is flipped: true becomes false with fly_off, and false becomes true with
			// fly_on.
			if (args.length == 0) {
				if (sender instanceof Player) {

					if (player.getAllowFlight()) {
						player.setAllowFlight(false);
						sender.sendMessage(prefix + fly_off);
						return true;
					} else {
						player.setAllowFlight(true);
						player.sendMessage(prefix + fly_on);
						return true;
					}
				}
			} else {
					// Exactly two arguments are accepted, a mode and a name, as in "/fly on
					// Steve"; "/fly Steve" gets unknown_argument.
					if (args.length != 2) {
						sender.sendMessage(prefix + unknown_argument);
						return true;
					}
					
					// getPlayerExact needs the full name, unlike the prefix lookup used by
					// getPlayer in the other commands.
					Player target = Bukkit.getServer().getPlayerExact(args[1]);

					// If the target is offline or the sender lacks fly.nxtorplugin.player.on,
					// nothing is sent and the method returns false, so Bukkit shows the usage
					// text.
					if (sender.hasPermission("fly.nxtorplugin.player.on") && target != null) {

						if (args[0].equalsIgnoreCase("on")) {

							target.setAllowFlight(true);

							sender.sendMessage(prefix + fly_on_other_player.replace("%target%", target.getName()));
							target.sendMessage(prefix + fly_on_other_player_message.replace("%sender%", sender.getName()));
							return true;

						} else if (args[0].equalsIgnoreCase("off")) {

							// Turning flight off requires both the .on permission above and .off
							// here; without .off the flag stays as it is, but the messages below
							// are still sent.
							if (sender.hasPermission("fly.nxtorplugin.player.off")){
								target.setAllowFlight(false);
							}

							sender.sendMessage(prefix + fly_off_other_player.replace("%target%", target.getName()));
							target.sendMessage(prefix + fly_off_other_player_message.replace("%sender%", sender.getName()));
							return true;
						}

						// Any mode word other than on or off ends here.
						sender.sendMessage(prefix + unknown_argument);
						return true;
					}
				}
			}
		return false;
	}
}
