// Stand-in for the Bukkit 1.8 API (see README.md): only the members EnchantBox calls, not Bukkit's code.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

	private Material type;
	private int amount;
	private final Meta meta = new Meta();
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	/** Takes a 1.8 item id. */
	public ItemStack(int type, int amount) {
		this(Material.getMaterial(type), amount);
	}

	/** Copies type, amount, meta and enchantments. */
	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount);
		setItemMeta(stack.meta);
		enchantments.putAll(stack.enchantments);
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	@Override
	public ItemStack clone() {
		return new ItemStack(this);
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return Collections.unmodifiableMap(enchantments);
	}

	/** 0 where the enchantment is absent. */
	public int getEnchantmentLevel(Enchantment ench) {
		Integer level = enchantments.get(ench);
		return level == null ? 0 : level;
	}

	/** Replaces any level already there; refuses a level out of range or an item it cannot go on. */
	public void addEnchantment(Enchantment ench, int level) {
		if (level < ench.getStartLevel() || level > ench.getMaxLevel()) {
			throw new IllegalArgumentException(ench.getName() + " has no level " + level);
		}
		if (!ench.canEnchantItem(this)) {
			throw new IllegalArgumentException(ench.getName() + " cannot go on " + type);
		}
		enchantments.put(ench, level);
	}

	/** The level removed, 0 if none. */
	public int removeEnchantment(Enchantment ench) {
		Integer level = enchantments.remove(ench);
		return level == null ? 0 : level;
	}

	/** A copy: changes reach the stack through setItemMeta. */
	public ItemMeta getItemMeta() {
		Meta copy = new Meta();
		copy.copy(meta);
		return copy;
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta.copy(itemMeta);
		return true;
	}

	private static class Meta implements ItemMeta {

		private String displayName;
		private List<String> lore;

		void copy(ItemMeta from) {
			displayName = from.getDisplayName();
			setLore(from.getLore());
		}

		public String getDisplayName() {
			return displayName;
		}

		public void setDisplayName(String name) {
			displayName = name;
		}

		public List<String> getLore() {
			return lore == null ? null : new ArrayList<String>(lore);
		}

		public void setLore(List<String> lore) {
			this.lore = lore == null ? null : new ArrayList<String>(lore);
		}
	}
}
