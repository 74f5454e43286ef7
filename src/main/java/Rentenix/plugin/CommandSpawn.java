/*
 * One executor serves "setspawn" and "spawn", which share a single location kept in Main's spawn
 * store under the "spawn" section. "setspawn" writes the sender's world name and coordinates and
 * saves the store; "spawn" reads them back and teleports the sender there. Yaw and pitch are not
 * stored, so a player always arrives with both set to zero.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSpawn implements CommandExecutor{
	Main plugin;
	public CommandSpawn(Main plugin){
	    this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = plugin.getConfig().getString("Not_Player").replace('&', '§');
		String spawn_message = plugin.getConfig().getString("Spawn_Message").replace('&', '§');
		String setspawn_message = plugin.getConfig().getString("SetSpawn_Message").replace('&', '§');
		String error_spawn = plugin.getConfig().getString("Error_Spawn").replace('&', '§');
		// Console senders are turned away before the command name is checked, for both commands.
		if (!(sender instanceof Player)) {
		  sender.sendMessage(prefix + not_player);
		  return true;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("setspawn")) {
		  // The world is stored by name and looked up again at teleport time.
		  Main.getSpawn().set("spawn.world", p.getLocation().getWorld().getName());
		  Main.getSpawn().set("spawn.x", p.getLocation().getX());
		  Main.getSpawn().set("spawn.y", p.getLocation().getY());
		  Main.getSpawn().set("spawn.z", p.getLocation().getZ());
		  Main.saveSpawn();
		  p.sendMessage(prefix + setspawn_message);
		}else
		if (cmd.getName().equalsIgnoreCase("spawn")) {
		  // The "spawn" section exists only after setspawn has run at least once.
		  if (Main.getSpawn().getConfigurationSection("spawn") == null) {
			  p.sendMessage(prefix + error_spawn);
		    return true;
		  }
		  World w = Bukkit.getServer().getWorld(Main.getSpawn().getString("spawn.world"));
		  double x = Main.getSpawn().getDouble("spawn.x");
		  double y = Main.getSpawn().getDouble("spawn.y");
		  double z = Main.getSpawn().getDouble("spawn.z");
		  
		  // This Location constructor sets yaw and pitch to 0.
		  p.teleport(new Location(w, x, y, z));
		  p.sendMessage(prefix + spawn_message);
		} 
		// Any other command name also returns true without a message.
		return true;
	}
}
