// Stand-in for the Bukkit 1.8 API (see README.md): only the members EnchantBox calls, not Bukkit's code.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity extends InventoryHolder {

	/** Fires InventoryOpenEvent, then opens the view unless a handler cancelled it (null then). */
	InventoryView openInventory(Inventory inventory);
}
