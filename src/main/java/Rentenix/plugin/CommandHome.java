/*
 * Stores one home location per player in the shared homes configuration from Main and teleports
 * players back to it. sethome writes the player's coordinates, rotation and world name under
 * Homes.<uuid> and then calls saveHomes. home checks that this section exists, rebuilds a Location
 * from the stored values and teleports the player there. Both commands share the prefix,
 * not-a-player and permission-denied messages loaded from the plugin config.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHome implements CommandExecutor{
	
	Main plugin;
	
	public CommandHome(Main plugin)
	  {
	    this.plugin = plugin;
	  }
	
	@Override
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		
		String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
	    String not_permissions = this.plugin.getConfig().getString("Not_Permissions").replace('&', '§');
	    String home_message = this.plugin.getConfig().getString("Home_Message").replace('&', '§');
	    String sethome_message = this.plugin.getConfig().getString("SetHome_Message").replace('&', '§');
	    String error_home = this.plugin.getConfig().getString("Error_Home").replace('&', '§');
	    String not_player = this.plugin.getConfig().getString("Not_Player").replace('&', '§');
    if (!(sender instanceof Player)){
      sender.sendMessage(prefix + not_player);
      return true;
    }
    Player player = (Player)sender;
    // The sethome branch returns before reaching the reading and teleport code below.
    if (command.getName().equalsIgnoreCase("sethome")){
      if (player.hasPermission("sethome.nxtorplugin") == false){
        player.sendMessage(prefix + not_permissions);
        return true;
      }
      // Position and look direction are captured separately, so a teleport restores the way the
      // player faced and not just where they stood.
      double x = player.getLocation().getX();
      
      double y = player.getLocation().getY();
      
      double z = player.getLocation().getZ();
      
      float yaw = player.getLocation().getYaw();
      
      float pitch = player.getLocation().getPitch();
      
      String worldName = player.getWorld().getName();
      
      // Keys are built from the UUID, so a renamed player keeps their home; running sethome again
      // overwrites the same six entries.
      Main.getHomes().set("Homes." + player.getUniqueId().toString() + ".X", x);
      Main.getHomes().set("Homes." + player.getUniqueId().toString() + ".Y", y);
      Main.getHomes().set("Homes." + player.getUniqueId().toString() + ".Z", z);
      Main.getHomes().set("Homes." + player.getUniqueId().toString() + ".Yaw", yaw);
      Main.getHomes().set("Homes." + player.getUniqueId().toString() + ".Pitch", pitch);
      Main.getHomes().set("Homes." + player.getUniqueId().toString() + ".World", worldName);
      
      // saveHomes runs right after the six writes, so each new home is saved at once.
      Main.saveHomes();
      player.sendMessage(prefix + sethome_message);
      
      return true;
    }
    
    if (command.getName().equalsIgnoreCase("home")){
	      if (player.hasPermission("home.nxtorplugin") == false){
	        player.sendMessage(prefix + not_permissions);
	        return true;
	      }
      // A missing Homes.<uuid> section means sethome was never used for this player, so they get
      // Error_Home instead of a teleport.
      if (Main.getHomes().getConfigurationSection("Homes." + player.getUniqueId().toString()) == null){
        player.sendMessage(prefix + error_home);
        return true;
      }
    }
    
    double x = Main.getHomes().getDouble("Homes." + player.getUniqueId().toString() + ".X");
    
    double y = Main.getHomes().getDouble("Homes." + player.getUniqueId().toString() + ".Y");
    
    double z = Main.getHomes().getDouble("Homes." + player.getUniqueId().toString() + ".Z");
    
    // Yaw and pitch are read back as doubles and narrowed to float, the type the Location
    // constructor takes.
    float yaw = (float)Main.getHomes().getDouble("Homes." + player.getUniqueId().toString() + ".Yaw");
    
    float pitch = (float)Main.getHomes().getDouble("Homes." + player.getUniqueId().toString() + ".Pitch");
    
    // The world is looked up by the stored name; Bukkit.getWorld gives null when no loaded world
    // has that name.
    World world = Bukkit.getWorld(Main.getHomes().getString("Homes." + player.getUniqueId().toString() + ".World"));
    
    Location home = new Location(world, x, y, z, yaw, pitch);
    
    player.teleport(home);
    player.sendMessage(prefix + home_message);
    
    
    return true;
  }

}
