/*
 * Listener that respawns every dying player automatically; it acts only while it is registered as
 * a listener.
 */
package Utils;

import Rentenix.plugin.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class AutoRespawn implements Listener {
	 Main plugin;
	
	public AutoRespawn(Main plugin) {
		 this.plugin = plugin;
	}
	
	// A player who dies is respawned on the next tick
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player player = e.getEntity();
		// The player is captured before scheduling, so the task run one tick later (1L) respawns
		// that same player.
		plugin.getServer().getScheduler().runTaskLater(plugin, () -> player.spigot().respawn(), 1L);
	}

}
