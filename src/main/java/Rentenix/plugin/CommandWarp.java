/*
 * Handles "setwarp" and "warp" by label, using named warps kept in Main's warps store under
 * "warps.<name>" with world, x, y, z, yaw and pitch. Names are lowercased, so "Shop" and "shop"
 * are the same warp. setwarp overwrites an existing warp of that name and saves the store; warp
 * checks that the section exists and then teleports the player there.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandWarp implements CommandExecutor{
	Main plugin;
	public CommandWarp(Main plugin) {
		this.plugin=plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = plugin.getConfig().getString("Not_Player").replace('&', '§');
		String wrong_use_warp = plugin.getConfig().getString("Wrong_Use_Warp").replace('&', '§');
		String setwarp_message = plugin.getConfig().getString("SetWarp_Message").replace('&', '§');
		String error_warp = plugin.getConfig().getString("Error_Warp").replace('&', '§');
		String warp_message = plugin.getConfig().getString("Warp_Message").replace('&', '§');
		String too_many_arguments = plugin.getConfig().getString("Too_Many_Arguments").replace('&', '§');
		if (!(sender instanceof Player)) {
			  sender.sendMessage(prefix+ not_player);
			  return true;
			}
		Player player = (Player)sender;
		// No arguments gives the usage message, and more than one gives the too-many-arguments
		// message, for both commands.
		if (args.length==0) {
			player.sendMessage(prefix+wrong_use_warp);
		}else
		if (args.length==1) {
			// "/warp Shop" and "/setwarp SHOP" both use the key "warps.shop".
			String arg = args[0].toLowerCase();
			if (label.equalsIgnoreCase("setwarp")) {				 
				 // Each field is set separately, and the store is saved once after all six are
				 // set.
				 Main.getWarps().set("warps." + arg + ".world", player.getWorld().getName());
		         Main.getWarps().set("warps." + arg + ".x", player.getLocation().getX());
		         Main.getWarps().set("warps." + arg + ".y", player.getLocation().getY());
		         Main.getWarps().set("warps." + arg + ".z", player.getLocation().getZ());
		         Main.getWarps().set("warps." + arg + ".yaw", player.getLocation().getYaw());
		         Main.getWarps().set("warps." + arg + ".pitch", player.getLocation().getPitch());
		         Main.saveWarps();
		         player.sendMessage(prefix+setwarp_message.replace("%warp%", arg));
			}else if (label.equalsIgnoreCase("warp")) {
				// A missing section means the warp was never set.
				if (Main.getWarps().getConfigurationSection("warps." + arg) == null) {
				      player.sendMessage(prefix + error_warp);
				      return true;
				    }
				 World world = Bukkit.getWorld(Main.getWarps().getString("warps." + arg + 
				         ".world"));
				      double x = Main.getWarps().getDouble("warps." + arg + ".x");
				      double y = Main.getWarps().getDouble("warps." + arg + ".y");
				      double z = Main.getWarps().getDouble("warps." + arg + ".z");
				      // Yaw and pitch are floats but are read with getDouble and cast back.
				      float yaw = (float)Main.getWarps().getDouble("warps." + arg + ".yaw");
				      float pitch = (float)Main.getWarps().getDouble("warps." + arg + 
				          ".pitch");
				      Main.saveWarps();
				    
				       
				      
				      
				      
				    // Unlike CommandSpawn, yaw and pitch are passed in, so the player faces the
				    // saved direction.
				    player.teleport(new Location(world, x, y, z, yaw, pitch));
				    player.sendMessage(prefix+warp_message.replace("%warp%", arg));
			}}
	else
		if (args.length>1) {
			player.sendMessage(prefix+too_many_arguments);
		}
		return true;
	} 
}
