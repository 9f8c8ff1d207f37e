// Stand-in for the Bukkit 1.8 API (see README.md): only the members EnchantBox calls, not Bukkit's code.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent implements Cancellable {

	private final int rawSlot;
	private final boolean right;
	private final boolean shift;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, int rawSlot, boolean right, boolean shift) {
		super(view);
		this.rawSlot = rawSlot;
		this.right = right;
		this.shift = shift;
	}

	public HumanEntity getWhoClicked() {
		return getView().getPlayer();
	}

	/** The index inside the clicked inventory. */
	public int getSlot() {
		return getView().convertSlot(rawSlot);
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public ItemStack getCursor() {
		return getView().getCursor();
	}

	public void setCursor(ItemStack stack) {
		getView().setCursor(stack);
	}

	public ItemStack getCurrentItem() {
		return getView().getItem(rawSlot);
	}

	/**
	 * Any click that is not a right click counts as left here, while in Bukkit a middle click,
	 * number key or drop is neither left nor right.
	 */
	public boolean isLeftClick() {
		return !right;
	}

	public boolean isRightClick() {
		return right;
	}

	public boolean isShiftClick() {
		return shift;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
