// Stand-in: the server's console (not a real server). Loads the plugin jar given as its argument, enables it
// with its data folder under plugins/, reads what the console and the players do from standard input until
// `stop` or the end of input, then disables the plugin. The lines are listed in the README.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("Usage: java -jar bukkit-standin-1.0.jar PLUGIN.jar");
			System.exit(2);
		}
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		run(new File("plugins"), new File(args[0]), new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	/** Loads and enables the plugin, does each line, then disables the plugin. */
	public static void run(File pluginsFolder, File pluginFile, BufferedReader in) throws Exception {
		Server server = new Server(pluginsFolder);
		PluginManager manager = server.getPluginManager();
		JavaPlugin plugin = manager.loadPlugin(pluginFile);
		manager.enablePlugin(plugin);
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
			try {
				handle(server, line.trim());
			} catch (RuntimeException e) {
				System.out.println("Can't do that: " + e.getMessage());
			}
			server.getScheduler().runWaitingTasks();
		}
		manager.disablePlugin(plugin);
	}

	private static void handle(Server server, String line) {
		if (line.isEmpty() || line.startsWith("#")) return;
		String[] words = line.split(" +");
		if (words[0].length() > 1 && words[0].endsWith(":")) {
			Player player = online(server, words[0].substring(0, words[0].length() - 1));
			String text = line.substring(words[0].length()).trim();
			if (text.startsWith("/")) server.dispatchCommand(player, text.substring(1));
			else chat(server, player, text);
			return;
		}
		switch (words[0]) {
			case "join" -> server.join(words[1], words.length > 2 && words[2].equals("op"));
			case "move" -> online(server, words[1]).move(place(server, words));
			case "shoot" -> server.getPluginManager().callEvent(new ProjectileHitEvent(new Arrow(online(server, words[1]), place(server, words))));
			case "die" -> {
				Player player = online(server, words[1]);
				// Only health is zeroed before PlayerDeathEvent here, while on Bukkit dying also
				// drops the player's items unless keepInventory is on.
				player.setHealth(0);
				System.out.println(player.getName() + " died");
				server.getPluginManager().callEvent(new PlayerDeathEvent(player));
			}
			case "give" -> online(server, words[1]).getInventory().setItemInHand(
					new ItemStack(Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1));
			case "hurt" -> {
				Player player = online(server, words[1]);
				player.setHealth(Double.parseDouble(words[2]));
				player.setFoodLevel(Integer.parseInt(words[3]));
			}
			default -> server.dispatchCommand(server.getConsoleSender(), line.startsWith("/") ? line.substring(1) : line);
		}
	}

	/** Everyone sees the message with the display name, unless a handler cancels it. */
	private static void chat(Server server, Player player, String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		// The chat event is called on the console thread here, while Bukkit calls it
		// asynchronously for players' chat.
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) server.broadcastMessage("<" + player.getDisplayName() + "> " + event.getMessage());
	}

	private static Player online(Server server, String name) {
		Player player = server.getPlayerExact(name);
		if (player == null) throw new IllegalArgumentException(name + " is not online");
		return player;
	}

	private static Location place(Server server, String[] words) {
		return new Location(server.getWorld("world"), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
	}
}
