package me.valderio.EnchantBox;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class. It loads config.yml, which the listener reads when it is built and on
 * every click, registers the listener, and opens the box for a player who types /enchantbox.
 */
public class EnchantBox extends JavaPlugin {

	public static FileConfiguration config;

	@Override
	public void onEnable() {
		saveDefaultConfig();
		config = getConfig();
		getServer().getPluginManager().registerEvents(new EnchantListener(this), this);
	}

	/**
	 * The title stays the literal "Enchant Box": the listener compares the view's title with ==.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("enchantbox")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("Only players can open the Enchant Box.");
				return true;
			}
			Player p = (Player) sender;
			p.openInventory(Bukkit.createInventory(p, 54, "Enchant Box"));
			return true;
		}
		return false;
	}
}
