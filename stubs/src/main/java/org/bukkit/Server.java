// Stand-in for a Minecraft server (not the real one): one world, the players who joined, the plugin's commands.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final File pluginsFolder;
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commandMap = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) { System.out.println(message); }
		public boolean hasPermission(String permission) { return true; }
		public String getName() { return "CONSOLE"; }
	};

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.setServer(this);
	}

	/** Host side: NAME joins at 0 64 0 of the world; an op holds every permission. */
	public Player join(String name, boolean op) {
		Player player = new Player(name, op, new Location(world, 0, 64, 0));
		players.put(name.toLowerCase(), player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String label = words[0].toLowerCase();
		PluginCommand command = commandMap.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
	}

	public int broadcastMessage(String message) {
		List<Player> online = getOnlinePlayers();
		online.forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
		return online.size();
	}

	public Player getPlayerExact(String name) {
		Player player = players.get(name.toLowerCase());
		return player != null && player.isOnline() ? player : null;
	}

	/** The online player whose name is NAME, else the shortest one that starts with it, case aside. */
	public Player getPlayer(String name) {
		return getOnlinePlayers().stream().filter(p -> p.getName().toLowerCase().startsWith(name.toLowerCase()))
				.min(Comparator.comparingInt(p -> p.getName().length())).orElse(null);
	}

	public OfflinePlayer getOfflinePlayer(String name) { return () -> getPlayerExact(name); }

	public List<Player> getOnlinePlayers() {
		return players.values().stream().filter(Player::isOnline).collect(Collectors.toList());
	}

	/**
	 * Returns the joined players holding the * permission, whereas Bukkit returns the server's
	 * operator list, offline operators included.
	 */
	public Set<OfflinePlayer> getOperators() {
		return players.values().stream().filter(p -> p.hasPermission("*")).collect(Collectors.toSet());
	}

	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }

	public PluginCommand getPluginCommand(String name) { return commandMap.get(name.toLowerCase()); }

	public Map<String, PluginCommand> getCommandMap() { return commandMap; }

	public File getPluginsFolder() { return pluginsFolder; }

	public PluginManager getPluginManager() { return pluginManager; }

	public BukkitScheduler getScheduler() { return scheduler; }

	public ConsoleCommandSender getConsoleSender() { return console; }

	/**
	 * Always 20 in this stub, whereas Bukkit gives the limit set in the server's configuration.
	 */
	public int getMaxPlayers() { return 20; }

	public String getVersion() { return "stand-in server"; }

	public String getBukkitVersion() { return "stand-in Bukkit API"; }

	/**
	 * Always false in this stub, whereas Bukkit reports the server's configured online mode.
	 */
	public boolean getOnlineMode() { return false; }

	public GameMode getDefaultGameMode() { return GameMode.SURVIVAL; }
}
