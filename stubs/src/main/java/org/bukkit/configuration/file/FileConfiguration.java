// Stand-in for Bukkit's FileConfiguration (not the real one): YAML read and written through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Unlike Bukkit, where copyDefaults also adds the default keys to getKeys, copyDefaults changes
 * only what save writes here.
 */
public abstract class FileConfiguration extends ConfigurationSection {

	private ConfigurationSection defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public void setDefaults(ConfigurationSection defaults) { this.defaults = defaults; }

	/** A value missing here is taken from the defaults. */
	@Override
	public Object get(String path) {
		Object value = super.get(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public FileConfigurationOptions options() { return options; }

	public void load(File file) throws IOException, InvalidConfigurationException {
		try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
			load(reader);
		}
	}

	public void load(Reader reader) throws IOException, InvalidConfigurationException {
		StringWriter text = new StringWriter();
		reader.transferTo(text);
		map.clear();
		try {
			Object root = new Yaml().load(text.toString());
			if (root instanceof Map<?, ?> values) read(this, values);
			else if (root != null) throw new InvalidConfigurationException("Top level is not a map.");
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e.getMessage());
		}
	}

	/** Writes the values, and the defaults missing from them when options().copyDefaults(true) was set. */
	public void save(File file) throws IOException {
		Map<String, Object> values = write(this);
		if (options.copyDefaults && defaults != null) write(defaults).forEach(values::putIfAbsent);
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(dumper).dump(values), StandardCharsets.UTF_8);
	}

	private static void read(ConfigurationSection section, Map<?, ?> values) {
		values.forEach((key, value) -> {
			if (value instanceof Map<?, ?> children) {
				ConfigurationSection child = new ConfigurationSection();
				read(child, children);
				section.set(String.valueOf(key), child);
			} else {
				section.set(String.valueOf(key), value);
			}
		});
	}

	private static Map<String, Object> write(ConfigurationSection section) {
		Map<String, Object> values = new LinkedHashMap<>();
		for (String key : section.getKeys(false)) {
			Object value = section.get(key);
			values.put(key, value instanceof ConfigurationSection child ? write(child) : value);
		}
		return values;
	}
}
