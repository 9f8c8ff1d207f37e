// Stand-in for the Bukkit 1.8 API (see README.md): only the members EnchantBox calls, not Bukkit's code.
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;

public abstract class Enchantment {

	// What each enchantment goes on, as patterns over the Material names.
	private static final String ARMOR = ".*_(HELMET|CHESTPLATE|LEGGINGS|BOOTS)";
	private static final String SWORD = ".*_SWORD";
	private static final String TOOL = ".*_(PICKAXE|SPADE|AXE)";
	private static final String BOW = "BOW";

	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL", 4, ARMOR) {};
	public static final Enchantment PROTECTION_FIRE = new Enchantment("PROTECTION_FIRE", 4, ARMOR) {};
	public static final Enchantment PROTECTION_FALL = new Enchantment("PROTECTION_FALL", 4, ".*_BOOTS") {};
	public static final Enchantment PROTECTION_EXPLOSIONS = new Enchantment("PROTECTION_EXPLOSIONS", 4, ARMOR) {};
	public static final Enchantment PROTECTION_PROJECTILE = new Enchantment("PROTECTION_PROJECTILE", 4, ARMOR) {};
	public static final Enchantment OXYGEN = new Enchantment("OXYGEN", 3, ".*_HELMET") {};
	public static final Enchantment WATER_WORKER = new Enchantment("WATER_WORKER", 1, ".*_HELMET") {};
	public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL", 5, SWORD) {};
	public static final Enchantment DAMAGE_UNDEAD = new Enchantment("DAMAGE_UNDEAD", 5, SWORD) {};
	public static final Enchantment DAMAGE_ARTHROPODS = new Enchantment("DAMAGE_ARTHROPODS", 5, SWORD) {};
	public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK", 2, SWORD) {};
	public static final Enchantment FIRE_ASPECT = new Enchantment("FIRE_ASPECT", 2, SWORD) {};
	public static final Enchantment LOOT_BONUS_MOBS = new Enchantment("LOOT_BONUS_MOBS", 3, SWORD) {};
	public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED", 5, TOOL) {};
	public static final Enchantment SILK_TOUCH = new Enchantment("SILK_TOUCH", 1, TOOL) {};
	/**
	 * Unbreaking here takes only armour, swords, the three tool kinds and the bow, while in the
	 * game it also goes on any other item that wears out, such as shears or hoes.
	 */
	public static final Enchantment DURABILITY = new Enchantment("DURABILITY", 3, ARMOR + "|" + SWORD + "|" + TOOL + "|" + BOW) {};
	public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment("LOOT_BONUS_BLOCKS", 3, TOOL) {};
	public static final Enchantment ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE", 5, BOW) {};
	public static final Enchantment ARROW_KNOCKBACK = new Enchantment("ARROW_KNOCKBACK", 2, BOW) {};
	public static final Enchantment ARROW_FIRE = new Enchantment("ARROW_FIRE", 1, BOW) {};
	public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE", 1, BOW) {};

	private final String name;
	private final int maxLevel;
	private final String targets;

	protected Enchantment(String name, int maxLevel, String targets) {
		this.name = name;
		this.maxLevel = maxLevel;
		this.targets = targets;
	}

	public String getName() {
		return name;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public int getStartLevel() {
		return 1;
	}

	public boolean canEnchantItem(ItemStack item) {
		return item.getType().name().matches(targets);
	}
}
