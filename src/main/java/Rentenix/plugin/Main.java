/*
 * Runs as the server plugin's entry point: it loads chat messages from config, registers every
 * command executor and its own event listeners, and keeps the YAML data files (warps, spawn, bans,
 * nicks, homes and the Puh file) that other classes reach through the static getters, save and
 * reload methods. The data files must be loaded by createFiles inside onEnable before any getter
 * is used, since the static FileConfiguration fields stay null until then. Chat events pass
 * through several handlers here that mute, block, recase and rename, while move and projectile
 * events enforce freezing and exploding arrows.
 */
package Rentenix.plugin;

import Utils.AutoRespawn;
import Utils.Events;
import Utils.ExplodingArrowsExecutor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.projectiles.ProjectileSource;

public class Main extends JavaPlugin implements Listener{

	public static Main instance;
	public static Main plugin;
	
	/**
	 * These message fields are filled when the plugin object is constructed, before onEnable
	 * copies defaults or saves the default config, and each key must be present because replace is
	 * called directly on the returned string; '&' is swapped for the section sign so the text
	 * carries legacy colour codes.
	 */
	String prefix = getConfig().getString("Prefix").replace('&', '§');
	String not_player = getConfig().getString("Not_Player").replace('&', '§');
    String fly_on = getConfig().getString("Fly_On").replace('&', '§');
    String player_not_found = getConfig().getString("Player_Not_Found").replace('&', '§');
    String fly_off = getConfig().getString("Fly_Off").replace('&', '§');
    String fly_on_other_player = getConfig().getString("Fly_On_Other_Player").replace('&', '§');
    String fly_on_other_player_message = getConfig().getString("Fly_On_Other_Player_Message").replace('&', '§');
    String fly_off_other_player = getConfig().getString("Fly_Off_Other_Player").replace('&', '§');
    String message_player_mute = getConfig().getString("Message_Player_Mute").replace('&', '§');
    String fly_off_other_player_message = getConfig().getString("Fly_Off_Other_Player_Message").replace('&', '§');
    String unknown_argument = getConfig().getString("Unknown_Argument").replace('&', '§');
    String clearchat_message = getConfig().getString("ClearChat_Message").replace('&', '§');
    String player_message_chat = getConfig().getString("Player_Message_Chat").replace('&', '§');
    String not_permission = getConfig().getString("Not_Permissions").replace('&', '§');
    String enter_message_banned = getConfig().getString("Enter_Message_Banned").replace('&', '§');
    String plugin_enabled = getConfig().getString("Plugin_Enabled").replace('&', '§');
    String plugin_disabled = getConfig().getString("Plugin_Disabled").replace('&', '§');
    String freeze_message = getConfig().getString("Freeze_Message_Admin").replace('&', '§');
	
	/**
	 * Unlike the raw replace used for the message fields, this only converts an '&' that is
	 * followed by a valid colour or format code, so a lone "&" in text is kept.
	 */
	public static String chat(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	
	/**
	 * Maps a frozen player to the location they are snapped back to whenever they cross a block
	 * boundary; entries are keyed by the Player object, not the name.
	 */
	public HashMap<Player, Location> frozenPlayers = new HashMap<Player, Location>();
	public HashMap<Player, Location> bannedPlayers = new HashMap<Player, Location>();
	
	private File config;
	private FileConfiguration c;
	
	private static File warp;
	private static FileConfiguration wa;
	
	private static File spawn;
	private static FileConfiguration sp;
	
	private static File bans;
	private static FileConfiguration ba;
	
	private static File nicks;
	private static FileConfiguration ni;
	
	private static File homes;
	private static FileConfiguration home;
	
	private static File playershack;
	private static FileConfiguration ph;
	
	/**
	 * Names of players whose arrows explode on impact; created in onEnable, so it is null until
	 * the plugin is enabled.
	 */
	public ArrayList<String> ArrowExplosionPlayer;
	
	public void onEnable() {
		System.out.println(prefix + plugin_enabled);
		//Enable commands...
		
		this.getCommand("fly").setExecutor(new CommandFly(this));
		this.getCommand("heal").setExecutor(new CommandHeal(this));
		this.getCommand("feed").setExecutor(new CommandFeed(this));
		this.getCommand("tp").setExecutor(new CommandTp(this));
		this.getCommand("fakejoin").setExecutor(new CommandFakeJoin(this));
		this.getCommand("fakeop").setExecutor(new CommandFakeOp(this));
		this.getCommand("kick").setExecutor(new CommandKick(this));
		this.getCommand("nick").setExecutor(new CommandNick(this));
		this.getCommand("report").setExecutor(new CommandReport(this));
		this.getCommand("invsee").setExecutor(new CommandInvsee(this));
		this.getCommand("warp").setExecutor(new CommandWarp(this));
		this.getCommand("broadcast").setExecutor(new CommandBroadcast(this));
		this.getCommand("clearchat").setExecutor(new CommandClearChat(this));
		this.getCommand("spawn").setExecutor(new CommandSpawn(this));
		// spawn and setspawn, like warp/setwarp, vanish/unvanish and sethome/home, get separate
		// instances of one executor class that presumably tells the commands apart by name.
		this.getCommand("setspawn").setExecutor(new CommandSpawn(this));
		this.getCommand("ban").setExecutor(new CommandBan(this));
		this.getCommand("chat").setExecutor(new CommandChat(this));
		this.getCommand("setwarp").setExecutor(new CommandWarp(this));
		this.getCommand("checkplayer").setExecutor(new CommandCheckPlayer(this));
		this.getCommand("tpv").setExecutor(new CommandTpVanish(this));
		this.getCommand("vanish").setExecutor(new CommandVanish(this));
		this.getCommand("unvanish").setExecutor(new CommandVanish(this));
		this.getCommand("sethome").setExecutor(new CommandHome(this));
		this.getCommand("home").setExecutor(new CommandHome(this));
		this.getCommand("hat").setExecutor(new CommandHat(this));
		this.getCommand("mute").setExecutor(new CommandMute(this));
		this.getCommand("helpop").setExecutor(new CommandHelpop(this));
		this.getCommand("puh").setExecutor(new CommandPUH(this));
		this.getCommand("seepuh").setExecutor(new CommandSeePuh(this));
		this.getCommand("rpr").setExecutor(new CommandRPR(this));
		this.getCommand("info").setExecutor(new CommandInfo(this));
		this.getCommand("explodingarrows").setExecutor(new ExplodingArrowsExecutor(this));
		this.getCommand("nxtorplugin").setExecutor(new CommandNxtorPlugin(this));
		this.getCommand("freeze").setExecutor(new CommandFreeze(this));
		
		ArrowExplosionPlayer = new ArrayList<String>();
		getServer().getPluginManager().registerEvents(new AutoRespawn(this), this);
		getServer().getPluginManager().registerEvents(this, this);
		System.out.println(prefix + "§6Version: " + 1.7);
		//Plugin folders --> Files
		plugin = this;
		getConfig().options().copyDefaults(true);
        saveDefaultConfig();
		// Runs after saveDefaultConfig, so config.yml normally already exists and is only copied
		// here if it is still missing.
		createFiles();
		new Events(this);
	}
	public void onDisable() {
		System.out.println(prefix + plugin_disabled);
	}
	
	private void createFiles() {
		
		config = new File(getDataFolder(), "config.yml");
		// Each data file is copied from the resource of the same name bundled in the jar only when
		// absent, so edits on disk are never overwritten.
		if(!config.exists()) {
			config.getParentFile().mkdirs();
			saveResource("config.yml", false);
		}
		
		//Tipo de archivo --> Yml
		warp = new File(getDataFolder(), "warp.yml");
		if(!warp.exists()) {
			warp.getParentFile().mkdirs();
			saveResource("warp.yml", false);
		}
		//Tipo de archivo --> Yml
		spawn = new File(getDataFolder(), "spawn.yml");
		if(!spawn.exists()) {
			spawn.getParentFile().mkdirs();
			saveResource("spawn.yml", false);
		}
		//Tipo de archivo --> Yml
		bans = new File(getDataFolder(), "bans.yml");
		if(!bans.exists()) {
			bans.getParentFile().mkdirs();
			saveResource("bans.yml", false);
		}
		//Tipo de archivo --> Yml
		nicks = new File(getDataFolder(), "nicks.yml");
		if(!nicks.exists()) {
			nicks.getParentFile().mkdirs();
			saveResource("nicks.yml", false);
		}
		//Tipo de archivo --> Yml
		homes = new File(getDataFolder(), "homes.yml");
		if(!homes.exists()) {
			homes.getParentFile().mkdirs();
			saveResource("homes.yml", false);
		}
		//Tipo de archivo --> Yml
		playershack = new File(getDataFolder(), "Puh.yml");
		if(!playershack.exists()) {
			playershack.getParentFile().mkdirs();
			saveResource("Puh.yml", false);
		}
		
		
		c = new YamlConfiguration();
		wa = new YamlConfiguration();
		sp = new YamlConfiguration();
		ba = new YamlConfiguration();
		ni = new YamlConfiguration();
		home = new YamlConfiguration();
		ph = new YamlConfiguration();
		
		// Each file is loaded in its own try block, so a broken file only prints its stack trace
		// and the remaining files still load.
		try {
			c.load(config);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		try {
			wa.load(warp);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		try {
			sp.load(spawn);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		try {
			ba.load(bans);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		try {
			ni.load(nicks);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		try {
			home.load(homes);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		try {
			ph.load(playershack);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		
	}
	
	public FileConfiguration Warps() {
		return wa;
	}
	
	public FileConfiguration Spawn() {
		return sp;
	}
	
	public FileConfiguration Bans() {
		return ba;
	}
	
	public FileConfiguration Nicks() {
		return ni;
	}
	
	public FileConfiguration Homes() {
		return home;
	}
	
	public FileConfiguration PlayersHack() {
		return ph;
	}
	
	/**
	 * Only the main config has no static getter, because c is an instance field.
	 */
	public FileConfiguration Config() {
		return c;
	}
	
	/**
	 * The static getters return the same objects as the instance getters above, so both styles see
	 * the same edits.
	 */
	public static FileConfiguration getWarps() {
		return wa;
	}
	
	public static FileConfiguration getSpawn() {
		return sp;
	}
	
	public static FileConfiguration getBans() {
		return ba;
	}
	
	public static FileConfiguration getNicks() {
		return ni;
	}
	
	public static FileConfiguration getHomes() {
		return home;
	}
	
	public static FileConfiguration getPlayersHack() {
		return ph;
	}
	
	/**
	 * Writes the in-memory warps back to warp.yml; an I/O failure only prints a message to the
	 * console, so a caller cannot tell the save failed.
	 */
	public static void saveWarps() {
		try {
			wa.save(warp);
		} catch(IOException e) {
			System.out.println("§cCouldn't save file!");
		}
	}
	public static void saveSpawn() {
		try {
			sp.save(spawn);
		} catch(IOException e) {
			System.out.println("§cCouldn't save file");
		}
	}
	public static void saveBans() {
		try {
			ba.save(bans);
		} catch(IOException e) {
			System.out.println("§cCouldn't save file");
		}
	}
	public static void saveNicks() {
		try {
			ni.save(nicks);
		} catch(IOException e) {
			System.out.println("§cCouldn't save file");
		}
	}
	public static void saveHomes() {
		try {
			home.save(homes);
		} catch(IOException e) {
			System.out.println("§cCouldn't save file");
		}
	}
	public static void savePlayersHack() {
		try {
			ph.save(playershack);
		} catch(IOException e) {
			System.out.println("§cCouldn't save file");
		}
	}
	/**
	 * Replaces the static reference with a freshly parsed file, so any caller still holding the
	 * object from an earlier getWarps call keeps the old, stale data.
	 */
	public static void reloadWarps() {
		wa = YamlConfiguration.loadConfiguration(warp);
	}
	public static void reloadSpawn() {
		sp = YamlConfiguration.loadConfiguration(spawn);
	}
	public static void reloadBans() {
		ba = YamlConfiguration.loadConfiguration(bans);
	}
	public static void reloadNicks() {
		ni = YamlConfiguration.loadConfiguration(nicks);
	}
	public static void reloadHomes() {
		home = YamlConfiguration.loadConfiguration(homes);
	}
	public static void reloadPlayersHack() {
		ph = YamlConfiguration.loadConfiguration(playershack);
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
	Player player = event.getPlayer();
	// Mutes are looked up by player name in a static list kept by CommandMute, so cancelling here
	// suppresses the message for everyone.
	if(CommandMute.not_allowed_to_chat.contains(player.getName())) {
		player.sendMessage(prefix + message_player_mute);
		event.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		
		// Without a banned_players section there is nothing to check, and getKeys would otherwise
		// be called on null.
		if(getBans().getConfigurationSection("banned_players") != null) {
		for(String section : getBans().getConfigurationSection("banned_players").getKeys(false)) {
			// Matching is an exact, case-sensitive comparison of the section key with the joining
			// name; a matched entry must have both banner and reason values, which fill %admin%
			// and %reason% in the kick message.
			if(section.equals(player.getName())) {
				player.kickPlayer(prefix + enter_message_banned.replace("%admin%", getBans().getString("banned_players." + player.getName() + ".banner"))
						.replace("%reason%", getBans().getString("banned_players." + player.getName() + ".reason")));
			}}}
		}
	
	
	@EventHandler
    public void onPlayerMoveBlock(PlayerMoveEvent e) {
            if (!frozenPlayers.containsKey(e.getPlayer())) {
                    return;
            }
            // Only a change of block X or Z counts, so jumping, falling and turning the head are
            // allowed; for example moving from x 10.2 to 10.9 stays in block 10 and is ignored,
            // while reaching 11.0 teleports the player back.
            if (e.getFrom().getBlockX() != e.getTo().getBlockX() ||
                            e.getFrom().getBlockZ() != e.getTo().getBlockZ()) {
                    e.getPlayer().teleport(frozenPlayers.get(e.getPlayer()));
                    e.getPlayer().sendMessage(prefix + freeze_message.replace("%target%", e.getPlayer().getName()));
            }
    }
		
	
	public void ClearChatPlayers(int fila, String name) {
		// The bound is inclusive, so fila plus one blank lines are broadcast; with fila 100 that
		// is 101 lines before the announcement naming the admin.
		for(int i = 0; i <= fila; i++) {
			plugin.getServer().broadcastMessage("");
		}
		plugin.getServer().broadcastMessage(prefix + clearchat_message.replace("%admin%", name));
	}
	
	// Capitalizes the first character of the message and lowercases the rest
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		String message = event.getMessage();
		StringBuilder sb = new StringBuilder();
		int count = 0;
		// Builds the message one character at a time, upper-casing only the first and lower-casing
		// the rest, so "hELLO World" becomes "Hello world"; the message is reset on every pass,
		// leaving the full string after the last character, and an empty message is left
		// unchanged.
		for (char character : message.toCharArray()) {
			if(count == 0) {
			sb.append((character + "").toUpperCase());
			} else {
				sb.append((character + "").toLowerCase());
			}
			event.setMessage(sb.toString());
			count++;
		}
	}
	
	@EventHandler
	public void onChat2(AsyncPlayerChatEvent e) {
		// CommandChat.chat false means chat is closed; players with the bypass permission return
		// early and keep talking, all others are told and their message is cancelled.
		if(!CommandChat.chat) {
			if(e.getPlayer().hasPermission("chat.bypass.nxtorplugin")) return;
			e.getPlayer().sendMessage(prefix + player_message_chat);
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlayerChat1(AsyncPlayerChatEvent e) {
		// Nicknames are stored in nicks.yml under the player's name and applied only when that
		// player chats; the appended reset code stops the nickname's colours from running into the
		// rest of the line.
		if(getNicks().getString(e.getPlayer().getName()) != null) {
			e.getPlayer().setDisplayName(getNicks().getString(e.getPlayer().getName()) + ChatColor.RESET);
		}
	}
	@EventHandler(priority=EventPriority.NORMAL)
	 public void ExplodingArrows(ProjectileHitEvent e) {
		 Projectile proj = e.getEntity();
		 if(proj instanceof Arrow) {
			 Arrow arrow = (Arrow) proj;
			 ProjectileSource source = arrow.getShooter();
			 if ( source instanceof Player ) {
				Player player = (Player) source;
				// Only arrows shot by a player listed in the plugin's ArrowExplosionPlayer list
				// explode, with power 5 at the arrow's position; arrows from other sources are
				// ignored.
				if(plugin.ArrowExplosionPlayer.contains(player.getName())) {
					player.getWorld().createExplosion(arrow.getLocation(), 5F);
					}
				}
			 }
		 }
	}
