// Stand-in for Bukkit's JavaPlugin: plugin.yml, and config.yml in plugins/<name>/ as "path: value" lines.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
	private final File file = new File("plugins/" + yml("name"), "config.yml");
	private Config config;

	public void onEnable() {}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }

	public Config getConfig() {
		if (config == null)
			try {
				config = new Config();
				if (file.exists())
					for (String l : Files.readAllLines(file.toPath()))
						if (l.contains(": "))
							config.put(l.substring(0, l.indexOf(": ")), l.substring(l.indexOf(": ") + 2).trim());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		return config;
	}

	public void saveConfig() {
		List<String> out = new ArrayList<>();
		for (Map.Entry<String, String> e : getConfig().entrySet())
			out.add(e.getKey() + ": " + e.getValue());
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		if (!file.exists())
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				file.getParentFile().mkdirs();
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
	}

	public static String yml(String key) {
		try (Scanner s = new Scanner(JavaPlugin.class.getResourceAsStream("/plugin.yml"), "UTF-8")) {
			while (s.hasNextLine()) {
				String l = s.nextLine();
				if (l.startsWith(key + ": "))
					return l.substring(key.length() + 2).trim();
			}
			return null;
		}
	}

	public static class Config extends LinkedHashMap<String, String> {
		/**
		 * Throws on a value that is not an integer and gives 0 when the key is missing, unlike
		 * Bukkit, which returns 0 or the bundled config.yml default.
		 */
		public int getInt(String path) { return Integer.parseInt(getOrDefault(path, "0")); }

		public void set(String path, Object value) {
			if (value == null)
				remove(path);
			else
				put(path, String.valueOf(value));
		}
	}
}
