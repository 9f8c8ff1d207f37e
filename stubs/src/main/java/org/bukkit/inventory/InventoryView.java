// Stand-in for the Bukkit 1.8 API (see README.md): only the members EnchantBox calls, not Bukkit's code.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** Raw slots count through the top inventory first, then the bottom (the player's own). */
public abstract class InventoryView {

	public abstract Inventory getTopInventory();

	public abstract Inventory getBottomInventory();

	public abstract HumanEntity getPlayer();

	/** An AIR stack where the cursor is empty. */
	public abstract ItemStack getCursor();

	public abstract void setCursor(ItemStack item);

	/** The top inventory's title, the same String object. */
	public String getTitle() {
		return getTopInventory().getTitle();
	}

	public int convertSlot(int rawSlot) {
		int size = getTopInventory().getSize();
		return rawSlot < size ? rawSlot : rawSlot - size;
	}

	public ItemStack getItem(int rawSlot) {
		return inventoryAt(rawSlot).getItem(convertSlot(rawSlot));
	}

	public void setItem(int rawSlot, ItemStack item) {
		inventoryAt(rawSlot).setItem(convertSlot(rawSlot), item);
	}

	private Inventory inventoryAt(int rawSlot) {
		return rawSlot < getTopInventory().getSize() ? getTopInventory() : getBottomInventory();
	}
}
