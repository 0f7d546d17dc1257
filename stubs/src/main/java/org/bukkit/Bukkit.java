// Stand-in for Bukkit's server access: services, event listeners and broadcasts.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;

public final class Bukkit {
	private static final ServicesManager services = new ServicesManager();
	private static final PluginManager plugins = new PluginManager();

	public static ServicesManager getServicesManager() { return services; }
	public static PluginManager getPluginManager() { return plugins; }

	/**
	 * Always returns 1, unlike Bukkit, which returns how many players got the message.
	 */
	public static int broadcastMessage(String m) {
		System.out.println("[Broadcast] " + m);
		return 1;
	}

	public static class ServicesManager {
		private final Map<Class<?>, RegisteredServiceProvider<?>> map = new HashMap<>();

		public <T> void register(Class<T> c, T provider) { map.put(c, new RegisteredServiceProvider<>(provider)); }
		@SuppressWarnings("unchecked")
		public <T> RegisteredServiceProvider<T> getRegistration(Class<T> c) { return (RegisteredServiceProvider<T>) map.get(c); }
	}

	public static class PluginManager {
		public final List<Listener> listeners = new ArrayList<>();

		/**
		 * Ignores the plugin, unlike Bukkit, which registers the listener under it.
		 */
		public void registerEvents(Listener l, Object plugin) { listeners.add(l); }

		public void callEvent(Object e) throws ReflectiveOperationException {
			for (Listener l : listeners)
				for (Method m : l.getClass().getMethods())
					if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(e))
						m.invoke(l, e);
		}
	}
}
