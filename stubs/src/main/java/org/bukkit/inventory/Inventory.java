// Stand-in for the Bukkit 1.8 API (see README.md): only the members EnchantBox calls, not Bukkit's code.
package org.bukkit.inventory;

public interface Inventory {

	int getSize();

	/** Stores a copy of the stack; null or AIR empties the slot. */
	void setItem(int index, ItemStack item);

	/** The slot's own stack, or null where the slot is empty. */
	ItemStack getItem(int index);

	void clear(int index);

	String getTitle();
}
