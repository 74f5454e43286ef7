// Stand-in for Bukkit's PluginManager (not the real one): loads a plugin jar, and calls the @EventHandler methods of its listeners.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

	/** Loads the plugin from its jar (or classes folder) in a loader of its own, and constructs its main class. */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					if (loaded != null) return loaded;
					try {
						return findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		String main = YamlConfiguration.loadConfiguration(new InputStreamReader(
				loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8)).getString("main");
		return (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
	}

	/**
	 * Only calls onEnable, unlike Bukkit, which also marks the plugin enabled and logs an
	 * exception thrown there instead of passing it on.
	 */
	public void enablePlugin(JavaPlugin plugin) { plugin.onEnable(); }

	/**
	 * Handlers stay registered after onDisable here, unlike Bukkit, which unregisters the plugin's
	 * listeners and cancels its tasks.
	 */
	public void disablePlugin(JavaPlugin plugin) { plugin.onDisable(); }

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(Map.entry(listener, method));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.getValue().getAnnotation(EventHandler.class).priority()));
	}

	/** Calls each handler whose parameter takes this event, by priority. */
	public void callEvent(Event event) {
		for (Map.Entry<Listener, Method> handler : handlers) {
			if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
			try {
				handler.getValue().invoke(handler.getKey(), event);
			} catch (InvocationTargetException e) {
				System.out.println("Could not pass " + event.getClass().getSimpleName() + " to the plugin: " + e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
