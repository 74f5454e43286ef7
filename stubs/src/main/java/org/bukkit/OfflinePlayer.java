// Stand-in for Bukkit's OfflinePlayer (not the real one).
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {

	/** The player if online, else null. */
	Player getPlayer();
}
