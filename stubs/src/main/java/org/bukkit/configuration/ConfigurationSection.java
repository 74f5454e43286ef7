// Stand-in for Bukkit's ConfigurationSection (not the real one): nested sections reached by dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

	protected final Map<String, Object> map = new LinkedHashMap<>();

	/** The value at a dotted path; an empty last step ("Homes.") stays at the section reached. */
	public Object get(String path) {
		Object value = this;
		for (String key : path.split("\\.")) {
			value = value instanceof ConfigurationSection section ? section.map.get(key) : null;
		}
		return value;
	}

	/** Sets the value at a dotted path, making the sections on the way; null removes it. */
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		ConfigurationSection section = this;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.map.get(keys[i]) instanceof ConfigurationSection)) {
				if (value == null) return;
				section.map.put(keys[i], new ConfigurationSection());
			}
			section = (ConfigurationSection) section.map.get(keys[i]);
		}
		if (value == null) section.map.remove(keys[keys.length - 1]);
		else section.map.put(keys[keys.length - 1], value);
	}

	/** The keys of this section itself (deep keys are not used by the plugin). */
	public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(map.keySet()); }

	public boolean contains(String path) { return get(path) != null; }

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) { return get(path) instanceof Number number ? number.doubleValue() : 0; }

	public ConfigurationSection getConfigurationSection(String path) {
		return get(path) instanceof ConfigurationSection section ? section : null;
	}
}
