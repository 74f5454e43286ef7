// Stand-in for Bukkit's JavaPlugin (not the real one): plugin.yml's commands, config.yml and the data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

	private final Server server = Bukkit.getServer();
	private final FileConfiguration description = loadResource("plugin.yml");
	private final File dataFolder = new File(server.getPluginsFolder(), description.getString("name"));
	private FileConfiguration config;

	public JavaPlugin() {
		for (String name : description.getConfigurationSection("commands").getKeys(false)) {
			PluginCommand command = new PluginCommand(name, description.getString("commands." + name + ".usage"));
			server.getCommandMap().put(name, command);
			if (description.get("commands." + name + ".aliases") instanceof List<?> aliases) {
				aliases.forEach(alias -> server.getCommandMap().put(String.valueOf(alias), command));
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() { return server; }

	public File getDataFolder() { return dataFolder; }

	public PluginCommand getCommand(String name) { return server.getPluginCommand(name); }

	/** config.yml of the data folder, with the jar's config.yml as its defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			// A jar without config.yml makes this throw here, unlike Bukkit, which then leaves the
			// config without defaults.
			config.setDefaults(loadResource("config.yml"));
		}
		return config;
	}

	public void saveDefaultConfig() {
		if (!new File(dataFolder, "config.yml").exists()) saveResource("config.yml", false);
	}

	/** Copies a file of the jar into the data folder. */
	public void saveResource(String name, boolean replace) {
		File out = new File(dataFolder, name);
		// An existing file is kept silently here, where Bukkit logs a warning that it was not
		// saved.
		if (out.exists() && !replace) return;
		out.getParentFile().mkdirs();
		try (InputStream in = getResource(name)) {
			if (in == null) throw new IllegalArgumentException("The embedded resource '" + name + "' cannot be found");
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** A file of the plugin's own jar, or null. */
	public InputStream getResource(String name) {
		try {
			URL url = ((URLClassLoader) getClass().getClassLoader()).findResource(name);
			return url == null ? null : url.openStream();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private FileConfiguration loadResource(String name) {
		return YamlConfiguration.loadConfiguration(new InputStreamReader(getResource(name), StandardCharsets.UTF_8));
	}
}
