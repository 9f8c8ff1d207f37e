// Stand-in for the Bukkit 1.8 API (see README.md): only the members EnchantBox calls, not Bukkit's code.
package org.bukkit;

public enum Material {
	AIR(0), COBBLESTONE(4), WOOD(5), GOLD_BLOCK(41), IRON_BLOCK(42), DIAMOND_BLOCK(57),
	WATER_LILY(111), ENCHANTMENT_TABLE(116), IRON_SPADE(256), IRON_PICKAXE(257), IRON_AXE(258),
	BOW(261), IRON_SWORD(267), WOOD_SWORD(268), WOOD_SPADE(269), WOOD_PICKAXE(270), WOOD_AXE(271),
	STONE_SWORD(272), STONE_SPADE(273), STONE_PICKAXE(274), STONE_AXE(275), DIAMOND_SWORD(276),
	DIAMOND_SPADE(277), DIAMOND_PICKAXE(278), DIAMOND_AXE(279), GOLD_SWORD(283), GOLD_SPADE(284),
	GOLD_PICKAXE(285), GOLD_AXE(286), FEATHER(288), LEATHER_HELMET(298), LEATHER_CHESTPLATE(299),
	LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), IRON_HELMET(306), IRON_CHESTPLATE(307),
	IRON_LEGGINGS(308), IRON_BOOTS(309), DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311),
	DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313), GOLD_HELMET(314), GOLD_CHESTPLATE(315),
	GOLD_LEGGINGS(316), GOLD_BOOTS(317), BUCKET(325), SLIME_BALL(341), GLASS_BOTTLE(374),
	ENCHANTED_BOOK(403);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/** The material with this 1.8 item id, or null where there is none. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
