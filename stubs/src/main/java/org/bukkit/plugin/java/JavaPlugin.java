// Stand-in for the Bukkit 1.8 API (see README.md): only the members EnchantBox calls, not Bukkit's code.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	/** The stand-in server's own hook, in place of Bukkit's plug-in loader: not a Bukkit member. */
	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	/** Copies the jar's config.yml into the plug-in's folder where none is there yet. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		file.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

	/** Loads the plug-in folder's config.yml on the first call. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration() {
			};
			File file = new File(dataFolder, "config.yml");
			if (file.exists()) {
				try {
					config.load(file);
				} catch (IOException ex) {
					throw new UncheckedIOException(ex);
				}
			}
		}
		return config;
	}
}
