// Stand-in for a Minecraft 1.8 server (see README.md): the host's part that EnchantBox needs, no more.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads one plug-in jar through its plugin.yml, enables it, joins one player and then takes that
 * player's actions, one a line: /NAME ARGS, console NAME ARGS, give MATERIAL, and click, right,
 * shift or shiftright RAW on a raw slot of the open view. After each action it prints what the
 * player would see.
 */
public class StandInServer implements Server, PluginManager {

	private final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();
	private final StringBuilder out = new StringBuilder();
	private final StandInPlayer player = new StandInPlayer(this);
	private final CommandSender console = message -> print("console: " + message);
	private final Map<?, ?> commands;
	private final JavaPlugin plugin;

	/** The plug-in gets the folder plugins/NAME under the working directory. */
	public StandInServer(File pluginJar, File workingDirectory) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { pluginJar.toURI().toURL() },
				getClass().getClassLoader());
		Map<?, ?> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(this, new File(workingDirectory, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar bukkit-standin.jar PLUGIN.jar");
			System.exit(2);
		}
		StandInServer server = new StandInServer(new File(args[0]), new File("."));
		System.out.println("Plug-in enabled; a player joined. Type actions, one a line.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.trim().isEmpty()) {
				System.out.println("> " + line.trim());
				try {
					System.out.print(server.act(line));
				} catch (RuntimeException ex) {
					System.out.println("error: " + ex);
				}
			}
		}
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.put(method, listener);
			}
		}
	}

	/** Hands the event to every registered handler that takes its type. */
	void callEvent(Event event) {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (InvocationTargetException ex) {
					throw new IllegalStateException("handler failed: " + handler.getKey(), ex.getCause());
				} catch (IllegalAccessException ex) {
					throw new IllegalStateException(ex);
				}
			}
		}
	}

	void print(String line) {
		out.append(line).append('\n');
	}

	/** Carries out one action and returns what the player would see after it. */
	public String act(String line) {
		out.setLength(0);
		String[] words = line.trim().split(" +");
		String action = words[0];
		if (action.startsWith("/")) {
			command(player, action.substring(1), Arrays.copyOfRange(words, 1, words.length));
		} else if (action.equals("console") && words.length > 1) {
			command(console, words[1], Arrays.copyOfRange(words, 2, words.length));
		} else if (action.equals("give") && words.length == 2) {
			give(Material.valueOf(words[1].toUpperCase()));
		} else if (action.matches("click|right|shift|shiftright") && words.length == 2) {
			click(Integer.parseInt(words[1]), action.endsWith("right"), action.startsWith("shift"));
		} else {
			print("unknown action: " + line.trim());
		}
		show();
		return out.toString();
	}

	private void command(CommandSender sender, String name, String[] args) {
		if (commands == null || !commands.containsKey(name.toLowerCase())) {
			print("Unknown command: /" + name);
			return;
		}
		plugin.onCommand(sender, new Command(name.toLowerCase()) {
		}, name, args);
	}

	private void give(Material material) {
		for (int i = 0; i < player.inventory.getSize(); i++) {
			if (player.inventory.getItem(i) == null) {
				player.inventory.setItem(i, new ItemStack(material, 1));
				return;
			}
		}
		print("the inventory is full");
	}

	/** Fires the click; where no handler cancelled it, the cursor and the clicked slot swap. */
	private void click(int rawSlot, boolean right, boolean shift) {
		InventoryView view = player.view;
		if (view == null) {
			print("no inventory is open");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(view, rawSlot, right, shift);
		callEvent(event);
		if (!event.isCancelled()) {
			ItemStack current = view.getItem(rawSlot);
			view.setItem(rawSlot, view.getCursor());
			view.setCursor(current);
		}
	}

	private void show() {
		if (player.view != null) {
			show("box", player.view.getTopInventory());
		}
		if (player.cursor != null) {
			print("cursor: " + describe(player.cursor));
		}
		show("inventory", player.inventory);
	}

	private void show(String label, Inventory inventory) {
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null) {
				print(label + " " + i + ": " + describe(inventory.getItem(i)));
			}
		}
	}

	/** Type, amount, then the name in quotes, the lore in brackets and each enchantment=level. */
	private static String describe(ItemStack item) {
		StringBuilder text = new StringBuilder(item.getType() + " x" + item.getAmount());
		ItemMeta meta = item.getItemMeta();
		if (meta.getDisplayName() != null) {
			text.append(" \"").append(meta.getDisplayName()).append('"');
		}
		if (meta.getLore() != null) {
			text.append(' ').append(meta.getLore());
		}
		for (Map.Entry<Enchantment, Integer> enchantment : item.getEnchantments().entrySet()) {
			text.append(' ').append(enchantment.getKey().getName()).append('=').append(enchantment.getValue());
		}
		return text.toString();
	}
}
