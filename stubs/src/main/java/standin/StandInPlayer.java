// Stand-in for a Minecraft 1.8 server (see README.md): the host's part that EnchantBox needs, no more.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** The one player who joins: an inventory of 36 slots, a cursor and the view that is open. */
public class StandInPlayer implements Player {

	final StandInInventory inventory = new StandInInventory(36, "Inventory");
	ItemStack cursor;
	InventoryView view;
	private final StandInServer server;

	StandInPlayer(StandInServer server) {
		this.server = server;
	}

	public InventoryView openInventory(final Inventory top) {
		InventoryView opening = new InventoryView() {

			public Inventory getTopInventory() {
				return top;
			}

			public Inventory getBottomInventory() {
				return inventory;
			}

			public HumanEntity getPlayer() {
				return StandInPlayer.this;
			}

			public ItemStack getCursor() {
				return cursor == null ? new ItemStack(Material.AIR, 0) : cursor;
			}

			public void setCursor(ItemStack item) {
				cursor = item == null || item.getType() == Material.AIR ? null : item;
			}
		};
		InventoryOpenEvent event = new InventoryOpenEvent(opening);
		server.callEvent(event);
		if (event.isCancelled()) {
			return null;
		}
		view = opening;
		return view;
	}

	/** A real server resends the contents to the client; here the state is printed after each action. */
	public void updateInventory() {
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.print("sound: " + sound);
	}

	public Location getLocation() {
		return new Location();
	}

	public void sendMessage(String message) {
		server.print("message: " + message);
	}
}
