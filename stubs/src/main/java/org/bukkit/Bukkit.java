// Stand-in for the Bukkit API (not the real library): the static door to the one stand-in Server.
package org.bukkit;

import java.util.List;
import java.util.Set;

import org.bukkit.entity.Player;

public final class Bukkit {

	private static Server server;

	public static Server getServer() { return server; }

	/**
	 * Overwrites any earlier server, unlike Bukkit, which throws when a server is already set.
	 */
	public static void setServer(Server newServer) { server = newServer; }

	public static Player getPlayer(String name) { return server.getPlayer(name); }

	public static Player getPlayerExact(String name) { return server.getPlayerExact(name); }

	public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }

	public static List<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

	public static int broadcastMessage(String message) { return server.broadcastMessage(message); }

	public static World getWorld(String name) { return server.getWorld(name); }

	public static int getMaxPlayers() { return server.getMaxPlayers(); }

	public static String getVersion() { return server.getVersion(); }

	public static String getBukkitVersion() { return server.getBukkitVersion(); }

	public static boolean getOnlineMode() { return server.getOnlineMode(); }

	public static Set<OfflinePlayer> getOperators() { return server.getOperators(); }

	public static GameMode getDefaultGameMode() { return server.getDefaultGameMode(); }
}
