// Stand-in for Bukkit's YamlConfiguration (not the real one).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.InvalidConfigurationException;

public class YamlConfiguration extends FileConfiguration {

	/** The file's values; empty when it is missing or unreadable. */
	public static YamlConfiguration loadConfiguration(File file) {
		try {
			return loadConfiguration(new FileReader(file, StandardCharsets.UTF_8));
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		try (reader) {
			config.load(reader);
		} catch (IOException | InvalidConfigurationException e) {
			System.out.println("Cannot load configuration: " + e.getMessage());
		}
		return config;
	}
}
