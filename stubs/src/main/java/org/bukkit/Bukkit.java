// Stand-in for the Bukkit 1.8 API (see README.md): only the members EnchantBox calls, not Bukkit's code.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

import standin.StandInInventory;

public final class Bukkit {

	private Bukkit() {
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandInInventory(size, title);
	}
}
