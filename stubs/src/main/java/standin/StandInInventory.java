// Stand-in for a Minecraft 1.8 server (see README.md): the host's part that EnchantBox needs, no more.
package standin;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {

	private final ItemStack[] items;
	private final String title;

	public StandInInventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getType() == Material.AIR ? null : new ItemStack(item);
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void clear(int index) {
		items[index] = null;
	}

	public String getTitle() {
		return title;
	}
}
