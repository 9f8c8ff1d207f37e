/*
 * Runs a 54-slot chest menu titled "Enchant Box" in which a player picks an item and sets its
 * enchantments by clicking icon buttons. inventoryOpen lays out the first screen and
 * inventoryClicks reacts to each click. The two methods share nothing but the icon templates in
 * the fields, because every box keeps its own state in its slots. Slot 53 holds the preview item
 * that receives enchantments. Slots 0, 9, 18 and 27 pick an armor piece, sword, bow or tool, slots
 * 45 to 49 pick a material, and the rows to the right of the pickers hold one button per
 * enchantment. Each button's lore reads "Level N" and its stack size follows N, so the screen also
 * shows the preview's current levels.
 */
package me.valderio.EnchantBox;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Every box keeps its state in its own slots. The chosen piece and material are read back from the
 * picker icons, and each enchantment level from the preview in slot 53. The fields are templates
 * shared by every box this listener serves; they are passed to setItem and Namer, not held per
 * player.
 */
public class EnchantListener implements Listener {

	private EnchantBox plugin;

	public EnchantListener(EnchantBox plugin) {
		this.plugin = plugin;
	}

	/**
	 * Lore for a button at level 0. Every button is first placed with it, and a button falls back
	 * to it when a right click at level 1 removes the enchantment.
	 */
	String lore0[] = { "Level 0" };

	/**
	 * Enchantment buttons take their item type from the plugin config, read as a numeric item ID
	 * under the enchantment's name, so EnchantBox.config must be loaded before this listener is
	 * constructed. Field initializers run once per instance, so these icons keep the IDs that were
	 * present at construction. inventoryClicks reads three of the same keys again on every click,
	 * so the two agree only while those config values stay as they were.
	 */
	ItemStack protection = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Protection"), 1), "PROTECTION");
	ItemStack fireProtection = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Fire Protection"), 1),
			"FIRE PROTECTION");
	ItemStack featherFalling = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Feather Falling"), 1),
			"FEATHER PROTECTION");
	ItemStack blastProtection = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Blast Protection"), 1),
			"BLAST PROTECTION");
	ItemStack projectileProtection = Namer.setName(new ItemStack(
			EnchantBox.config.getInt("Projectile Protection"), 1),
			"PROJECTILE PROTECTION");

	ItemStack respiration = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Respiration"), 1),
			"RESPIRATION");
	ItemStack aquaAffinity = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Aqua Affinity"), 1),
			"AQUA AFFINITY");

	ItemStack sharpness = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Sharpness"), 1), "SHARPNESS");
	ItemStack smite = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Smite"), 1), "SMITE");
	ItemStack baneOfArthropods = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Bane of Arthropods"), 1),
			"BANE OF ARTHROPODS");
	ItemStack knockback = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Knockback"), 1), "KNOCKBACK");
	ItemStack fireAspect = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Fire Aspect"), 1), "FIRE ASPECT");
	ItemStack looting = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Looting"), 1), "LOOTING");

	ItemStack efficiency = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Efficiency"), 1),
			"EFFICIENCY");
	ItemStack silkTouch = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Silk Touch"), 1), "SILK TOUCH");
	ItemStack unbreaking = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Unbreaking"), 1), "UNBREAKING");
	ItemStack fortune = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Fortune"), 1), "FORTUNE");

	ItemStack power = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Power"), 1), "POWER");
	ItemStack punch = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Punch"), 1), "PUNCH");
	ItemStack flame = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Flame"), 1), "FLAME");
	ItemStack infinity = Namer.setName(
			new ItemStack(EnchantBox.config.getInt("Infinity"), 1), "INFINITY");

	/**
	 * Armor piece icons, all under one label. The handlers tell pieces apart by Material and never
	 * by this label. Slot 0 starts as chestplateD and is later retyped in place.
	 */
	ItemStack chestplateD = Namer.setName(
			new ItemStack(Material.DIAMOND_CHESTPLATE, 1), "ARMORS");
	ItemStack chestplateG = Namer.setName(
			new ItemStack(Material.GOLD_CHESTPLATE, 1), "ARMORS");
	ItemStack chestplateI = Namer.setName(
			new ItemStack(Material.IRON_CHESTPLATE, 1), "ARMORS");
	ItemStack chestplateL = Namer.setName(
			new ItemStack(Material.LEATHER_CHESTPLATE, 1), "ARMORS");

	ItemStack helmetD = Namer.setName(
			new ItemStack(Material.DIAMOND_HELMET, 1), "ARMORS");
	ItemStack helmetG = Namer.setName(new ItemStack(Material.GOLD_HELMET, 1),
			"ARMORS");
	ItemStack helmetI = Namer.setName(new ItemStack(Material.IRON_HELMET, 1),
			"ARMORS");
	ItemStack helmetL = Namer.setName(
			new ItemStack(Material.LEATHER_HELMET, 1), "ARMORS");

	ItemStack legginsD = Namer.setName(
			new ItemStack(Material.DIAMOND_LEGGINGS, 1), "ARMORS");
	ItemStack legginsG = Namer.setName(
			new ItemStack(Material.GOLD_LEGGINGS, 1), "ARMORS");
	ItemStack legginsI = Namer.setName(
			new ItemStack(Material.IRON_LEGGINGS, 1), "ARMORS");
	ItemStack legginsL = Namer.setName(new ItemStack(
			Material.LEATHER_LEGGINGS, 1), "ARMORS");

	ItemStack bootsD = Namer.setName(new ItemStack(Material.DIAMOND_BOOTS, 1),
			"ARMORS");
	ItemStack bootsG = Namer.setName(new ItemStack(Material.GOLD_BOOTS, 1),
			"ARMORS");
	ItemStack bootsI = Namer.setName(new ItemStack(Material.IRON_BOOTS, 1),
			"ARMORS");
	ItemStack bootsL = Namer.setName(new ItemStack(Material.LEATHER_BOOTS, 1),
			"ARMORS");

	ItemStack swordsD = Namer.setName(new ItemStack(Material.DIAMOND_SWORD, 1),
			"SWORDS");
	ItemStack swordsG = Namer.setName(new ItemStack(Material.GOLD_SWORD, 1),
			"SWORDS");
	ItemStack swordsI = Namer.setName(new ItemStack(Material.IRON_SWORD, 1),
			"SWORDS");
	ItemStack swordsS = Namer.setName(new ItemStack(Material.STONE_SWORD, 1),
			"SWORDS");
	ItemStack swordsW = Namer.setName(new ItemStack(Material.WOOD_SWORD, 1),
			"SWORDS");

	/**
	 * Single bow icon for slot 18. No material button replaces it, so the bow screen is the same
	 * for every material.
	 */
	ItemStack bows = Namer.setName(new ItemStack(Material.BOW, 1), "BOWS");

	/**
	 * The material buttons put the pickaxe of their material into slot 27. Later clicks on 27 turn
	 * that same stack into a spade or an axe with setType, so it keeps this label.
	 */
	ItemStack pickaxeD = Namer.setName(new ItemStack(
			Material.DIAMOND_PICKAXE, 1), "TOOLS");
	ItemStack pickaxeG = Namer.setName(
			new ItemStack(Material.GOLD_PICKAXE, 1), "TOOLS");
	ItemStack pickaxeI = Namer.setName(new ItemStack(Material.IRON_PICKAXE, 1),
			"TOOLS");
	ItemStack pickaxeS = Namer.setName(new ItemStack(Material.STONE_PICKAXE,
			1), "TOOLS");
	ItemStack pickaxeW = Namer.setName(new ItemStack(Material.WOOD_PICKAXE, 1),
			"TOOLS");

	ItemStack axeD = Namer.setName(new ItemStack(Material.DIAMOND_AXE, 1),
			"TOOLS");
	ItemStack axeG = Namer.setName(new ItemStack(Material.GOLD_AXE, 1), "TOOLS");
	ItemStack axeI = Namer.setName(new ItemStack(Material.IRON_AXE, 1), "TOOLS");
	ItemStack axeS = Namer.setName(new ItemStack(Material.STONE_AXE, 1), "TOOLS");
	ItemStack axeW = Namer.setName(new ItemStack(Material.WOOD_AXE, 1), "TOOLS");

	ItemStack spadeD = Namer.setName(new ItemStack(Material.DIAMOND_SPADE, 1),
			"TOOLS");
	ItemStack spadeG = Namer.setName(new ItemStack(Material.GOLD_SPADE, 1),
			"TOOLS");
	ItemStack spadeI = Namer
			.setName(new ItemStack(Material.IRON_SPADE, 1), "TOOLS");
	ItemStack spadeS = Namer.setName(new ItemStack(Material.STONE_SPADE, 1),
			"TOOLS");
	ItemStack spadeW = Namer
			.setName(new ItemStack(Material.WOOD_SPADE, 1), "TOOLS");

	/**
	 * Material buttons for the bottom row. Wood and stone both choose leather armor and differ
	 * only in the sword and pickaxe they place.
	 */
	ItemStack typeWood = Namer.setName(new ItemStack(Material.WOOD, 1),
			"Material Wood/Leather");
	ItemStack typeStone = Namer.setName(new ItemStack(Material.COBBLESTONE, 1),
			"Material Stone/Leather");
	ItemStack typeIron = Namer.setName(new ItemStack(Material.IRON_BLOCK, 1),
			"Material Iron");
	ItemStack typeGold = Namer.setName(new ItemStack(Material.GOLD_BLOCK, 1),
			"Material Gold");
	ItemStack typeDiamond = Namer.setName(
			new ItemStack(Material.DIAMOND_BLOCK, 1), "Material Diamond");

	/**
	 * Trash in slot 51 deletes whatever the cursor holds. Reset in slot 52 strips the preview's
	 * enchantments. none fills the separator slots 1, 10, 19 and 28, so column 1 stays occupied.
	 */
	ItemStack trash = Namer.setName(new ItemStack(Material.BUCKET, 1), "Trash");
	ItemStack reset = Namer.setName(new ItemStack(Material.ENCHANTMENT_TABLE,
			1), "Reset Enchantements");
	ItemStack none = Namer.setName(new ItemStack(Material.SLIME_BALL, 1), "");
	/**
	 * AIR stack used to blank a slot. The handlers lay it over the buttons of every category that
	 * is not on screen.
	 */
	ItemStack air = new ItemStack(Material.AIR, 1);

	/**
	 * Builds the opening screen: armor category with diamond chosen, a bare diamond chestplate as
	 * the preview, and the four protection buttons at level 0. Slots 6 and 7 and the sword, bow
	 * and tool rows stay empty until a picker fills them. Only inventories whose view passes the
	 * title test are changed.
	 */
	@EventHandler
	public void inventoryOpen(InventoryOpenEvent e) {
		Inventory inv = e.getInventory();
		String name = "Enchant Box";
		if (e.getView().getTitle() == name) {
			inv.setItem(0, chestplateD);
			// The preview starts as a new item without a label, unlike the icon in slot 0. It is
			// the stack every enchantment button writes to.
			inv.setItem(53, new ItemStack(Material.DIAMOND_CHESTPLATE, 1));

			inv.setItem(1, none);

			inv.setItem(10, none);
			inv.setItem(19, none);
			inv.setItem(28, none);

			// Each setAmount(1) after a setItem keeps the stack size equal to the level shown,
			// because the buttons use their stack size as a level counter.
			inv.setItem(2, Namer.setLore(protection, lore0));
			inv.getItem(2).setAmount(1);
			inv.setItem(3, Namer.setLore(blastProtection, lore0));
			inv.getItem(3).setAmount(1);
			inv.setItem(4, Namer.setLore(projectileProtection, lore0));
			inv.getItem(4).setAmount(1);
			inv.setItem(5, Namer.setLore(fireProtection, lore0));
			inv.getItem(5).setAmount(1);

			inv.setItem(9, swordsD);
			inv.setItem(18, bows);
			inv.setItem(27, pickaxeD);

			// Bottom row: 45 diamond, 46 gold, 47 iron, 48 stone, 49 wood. Slot 50 is left empty.
			inv.setItem(45, typeDiamond);
			inv.setItem(46, typeGold);
			inv.setItem(47, typeIron);
			inv.setItem(49, typeWood);
			inv.setItem(48, typeStone);

			inv.setItem(51, trash);
			inv.setItem(52, reset);
		}

	}

	/**
	 * Runs on every inventory click and decides by slot number. Within raw slots below 53, a first
	 * group of ifs handles the material buttons 45 to 49 and the piece cycler at slot 0. A
	 * separate else-if chain then handles the category pickers, each enchantment button, trash and
	 * reset, and ends in an else that cancels and resyncs. A click on 45 to 49 or on 0 therefore
	 * also falls through that chain into its last else.
	 */
	@EventHandler
	public void inventoryClicks(InventoryClickEvent e) {

		// The click handler assumes the clicker is a Player.
		Player p = (Player) e.getWhoClicked();
		String name = "Enchant Box";

		Inventory inv = e.getInventory();

		// Item IDs the config gives the respiration, aqua affinity and feather falling icons.
		// Slots 6 and 7 hold different buttons depending on the armor piece, so the handler tells
		// them apart by comparing an icon's type ID with these values. If two keys share an ID,
		// the test made first wins.
		int respirationID = EnchantBox.config.getInt("Respiration");
		int aquaAffinityID = EnchantBox.config.getInt("Aqua Affinity");
		int featherFallingID = EnchantBox.config.getInt("Feather Falling");

		// Everything below runs only when the view's title passes this test against "Enchant Box".
		// Clicks in other inventories are left alone.
		if (e.getView().getTitle() == name) {

			// Covers the box's slots other than the preview. A click outside the window reports a
			// raw slot of -999, which also passes this test and ends in the chain's last else.
			if (e.getRawSlot() < 53) {

				// Material buttons. Each one resets the screen to the armor category. Slot 0 goes
				// back to a chestplate, the preview becomes a bare chestplate of that material,
				// the four protection buttons return to level 0, and every other button row is
				// blanked. Any enchantments on the old preview are dropped along with it.
				if (e.getSlot() == 45) {
					// Retypes the existing stack in slot 0 instead of placing a new icon.
					inv.getItem(0).setType(Material.DIAMOND_CHESTPLATE);

					inv.setItem(6, air);
					inv.setItem(7, air);

					// The sword and tool pickers take the diamond icons, so later clicks on 9 or
					// 27 produce diamond items.
					inv.setItem(9, swordsD);
					inv.setItem(27, pickaxeD);
					inv.setItem(53, new ItemStack(Material.DIAMOND_CHESTPLATE, 1));

					inv.setItem(2, Namer.setLore(protection, lore0));
					inv.setItem(3, Namer.setLore(blastProtection, lore0));
					inv.setItem(4, Namer.setLore(projectileProtection, lore0));
					inv.setItem(5, Namer.setLore(fireProtection, lore0));

					// Cancelling stops the click from also lifting the material button onto the
					// cursor. The slot writes made around it still take effect.
					e.setCancelled(true);

					inv.getItem(2).setAmount(1);
					inv.getItem(3).setAmount(1);
					inv.getItem(4).setAmount(1);
					inv.getItem(5).setAmount(1);

					if (inv.getItem(6) != null) {
						inv.getItem(6).setAmount(1);
					}
					if (inv.getItem(7) != null) {
						inv.getItem(7).setAmount(1);
					}

					// The sword, bow and tool rows are blanked so that only armor buttons stay on
					// screen.
					inv.setItem(11, air);
					inv.setItem(12, air);
					inv.setItem(13, air);
					inv.setItem(14, air);
					inv.setItem(15, air);
					inv.setItem(16, air);

					inv.setItem(20, air);
					inv.setItem(21, air);
					inv.setItem(22, air);
					inv.setItem(23, air);

					inv.setItem(29, air);
					inv.setItem(30, air);
					inv.setItem(31, air);
					inv.setItem(32, air);

				}

				// Gold: the same reset as diamond, with gold chestplate, sword and pickaxe.
				if (e.getSlot() == 46) {
					inv.getItem(0).setType(Material.GOLD_CHESTPLATE);

					inv.setItem(9, swordsG);
					inv.setItem(27, pickaxeG);
					inv.setItem(53, new ItemStack(Material.GOLD_CHESTPLATE, 1));

					inv.setItem(6, air);
					inv.setItem(7, air);

					inv.setItem(2, Namer.setLore(protection, lore0));
					inv.setItem(3, Namer.setLore(blastProtection, lore0));
					inv.setItem(4, Namer.setLore(projectileProtection, lore0));
					inv.setItem(5, Namer.setLore(fireProtection, lore0));

					e.setCancelled(true);

					inv.getItem(2).setAmount(1);
					inv.getItem(3).setAmount(1);
					inv.getItem(4).setAmount(1);
					inv.getItem(5).setAmount(1);

					if (inv.getItem(6) != null) {
						inv.getItem(6).setAmount(1);
					}
					if (inv.getItem(7) != null) {
						inv.getItem(7).setAmount(1);
					}

					inv.setItem(11, air);
					inv.setItem(12, air);
					inv.setItem(13, air);
					inv.setItem(14, air);
					inv.setItem(15, air);
					inv.setItem(16, air);

					inv.setItem(20, air);
					inv.setItem(21, air);
					inv.setItem(22, air);
					inv.setItem(23, air);

					inv.setItem(29, air);
					inv.setItem(30, air);
					inv.setItem(31, air);
					inv.setItem(32, air);

				}
				// Iron: the same reset, with iron chestplate, sword and pickaxe.
				if (e.getSlot() == 47) {
					inv.getItem(0).setType(Material.IRON_CHESTPLATE);

					inv.setItem(9, swordsI);
					inv.setItem(27, pickaxeI);
					inv.setItem(53, new ItemStack(Material.IRON_CHESTPLATE, 1));

					inv.setItem(6, air);
					inv.setItem(7, air);

					inv.setItem(2, Namer.setLore(protection, lore0));
					inv.setItem(3, Namer.setLore(blastProtection, lore0));
					inv.setItem(4, Namer.setLore(projectileProtection, lore0));
					inv.setItem(5, Namer.setLore(fireProtection, lore0));

					e.setCancelled(true);

					inv.getItem(2).setAmount(1);
					inv.getItem(3).setAmount(1);
					inv.getItem(4).setAmount(1);
					inv.getItem(5).setAmount(1);

					if (inv.getItem(6) != null) {
						inv.getItem(6).setAmount(1);
					}
					if (inv.getItem(7) != null) {
						inv.getItem(7).setAmount(1);
					}

					inv.setItem(11, air);
					inv.setItem(12, air);
					inv.setItem(13, air);
					inv.setItem(14, air);
					inv.setItem(15, air);
					inv.setItem(16, air);

					inv.setItem(20, air);
					inv.setItem(21, air);
					inv.setItem(22, air);
					inv.setItem(23, air);

					inv.setItem(29, air);
					inv.setItem(30, air);
					inv.setItem(31, air);
					inv.setItem(32, air);

				}
				// Wood button: the armor becomes leather while the sword and pickaxe are wooden.
				// The cycles at slots 0 and 27 then run over leather armor and wooden tools.
				if (e.getSlot() == 49) {
					inv.getItem(0).setType(Material.LEATHER_CHESTPLATE);

					inv.setItem(9, swordsW);
					inv.setItem(27, pickaxeW);
					inv.setItem(53, new ItemStack(Material.LEATHER_CHESTPLATE, 1));

					inv.setItem(6, air);
					inv.setItem(7, air);

					inv.setItem(2, Namer.setLore(protection, lore0));
					inv.setItem(3, Namer.setLore(blastProtection, lore0));
					inv.setItem(4, Namer.setLore(projectileProtection, lore0));
					inv.setItem(5, Namer.setLore(fireProtection, lore0));

					e.setCancelled(true);

					inv.getItem(2).setAmount(1);
					inv.getItem(3).setAmount(1);
					inv.getItem(4).setAmount(1);
					inv.getItem(5).setAmount(1);

					if (inv.getItem(6) != null) {
						inv.getItem(6).setAmount(1);
					}
					if (inv.getItem(7) != null) {
						inv.getItem(7).setAmount(1);
					}

					inv.setItem(11, air);
					inv.setItem(12, air);
					inv.setItem(13, air);
					inv.setItem(14, air);
					inv.setItem(15, air);
					inv.setItem(16, air);

					inv.setItem(20, air);
					inv.setItem(21, air);
					inv.setItem(22, air);
					inv.setItem(23, air);

					inv.setItem(29, air);
					inv.setItem(30, air);
					inv.setItem(31, air);
					inv.setItem(32, air);

				}
				// Stone button: leather armor again, with a stone sword and pickaxe. The slot 0
				// branch hangs off this if as its else, so a material click never also cycles the
				// piece.
				if (e.getSlot() == 48) {
					inv.getItem(0).setType(Material.LEATHER_CHESTPLATE);

					inv.setItem(9, swordsS);
					inv.setItem(27, pickaxeS);
					inv.setItem(53, new ItemStack(Material.LEATHER_CHESTPLATE, 1));

					inv.setItem(6, air);
					inv.setItem(7, air);

					inv.setItem(2, Namer.setLore(protection, lore0));
					inv.setItem(3, Namer.setLore(blastProtection, lore0));
					inv.setItem(4, Namer.setLore(projectileProtection, lore0));
					inv.setItem(5, Namer.setLore(fireProtection, lore0));

					e.setCancelled(true);

					inv.getItem(2).setAmount(1);
					inv.getItem(3).setAmount(1);
					inv.getItem(4).setAmount(1);
					inv.getItem(5).setAmount(1);

					if (inv.getItem(6) != null) {
						inv.getItem(6).setAmount(1);
					}
					if (inv.getItem(7) != null) {
						inv.getItem(7).setAmount(1);
					}

					inv.setItem(11, air);
					inv.setItem(12, air);
					inv.setItem(13, air);
					inv.setItem(14, air);
					inv.setItem(15, air);
					inv.setItem(16, air);

					inv.setItem(20, air);
					inv.setItem(21, air);
					inv.setItem(22, air);
					inv.setItem(23, air);

					inv.setItem(29, air);
					inv.setItem(30, air);
					inv.setItem(31, air);
					inv.setItem(32, air);

				} else if (e.getSlot() == 0) {

					// Piece cycler. Each click first resets the protection buttons to level 0 and
					// blanks the sword, bow and tool rows. It then moves slot 0 one step along
					// chestplate, helmet, boots, leggings and back to chestplate within one
					// material, and sets the preview to a bare item of the new piece. Example: a
					// diamond chestplate becomes a diamond helmet, with slot 6 showing respiration
					// and slot 7 aqua affinity. The next click gives boots, with feather falling
					// in 6 and slot 7 cleared.
					inv.setItem(2, Namer.setLore(protection, lore0));
					e.getInventory().getItem(2).setAmount(1);
					inv.setItem(3, Namer.setLore(blastProtection, lore0));
					e.getInventory().getItem(3).setAmount(1);
					inv.setItem(4, Namer.setLore(projectileProtection, lore0));
					e.getInventory().getItem(4).setAmount(1);
					inv.setItem(5, Namer.setLore(fireProtection, lore0));
					e.getInventory().getItem(5).setAmount(1);

					inv.setItem(11, air);
					inv.setItem(12, air);
					inv.setItem(13, air);
					inv.setItem(14, air);
					inv.setItem(15, air);
					inv.setItem(16, air);

					inv.setItem(20, air);
					inv.setItem(21, air);
					inv.setItem(22, air);
					inv.setItem(23, air);

					inv.setItem(29, air);
					inv.setItem(30, air);
					inv.setItem(31, air);
					inv.setItem(32, air);
					// The current piece is read from slot 0, not from the preview, so the cycle
					// follows the icon even after a category picker has put a sword, bow or tool
					// into slot 53.
					if (inv.getItem(0).getType() == Material.DIAMOND_CHESTPLATE) {
						inv.getItem(0).setType(Material.DIAMOND_HELMET);
						// Both arms of this test make the same writes, so this step does not
						// depend on whether the preview slot was filled.
						if (inv.getItem(53) != null) {

							inv.setItem(6, Namer.setLore(respiration, lore0));
							inv.setItem(7, Namer.setLore(aquaAffinity, lore0));
							inv.setItem(53, new ItemStack(Material.DIAMOND_HELMET, 1));
							e.setCancelled(true);
						} else {

							inv.setItem(6, Namer.setLore(respiration, lore0));
							inv.setItem(7, Namer.setLore(aquaAffinity, lore0));
							inv.setItem(53, new ItemStack(Material.DIAMOND_HELMET, 1));
							e.setCancelled(true);
						}
					} else if (inv.getItem(0).getType() == Material.DIAMOND_HELMET) {
						// Helmet to boots. The preview becomes bare boots, and the aqua affinity
						// button in slot 7 is cleared because boots have no use for it.
						inv.getItem(0).setType(Material.DIAMOND_BOOTS);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.DIAMOND_BOOTS, 1));
							inv.setItem(6, Namer.setLore(featherFalling, lore0));
							inv.clear(7);
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.DIAMOND_BOOTS, 1));
							inv.setItem(5, Namer.setLore(featherFalling, lore0));
							inv.clear(7);
							e.setCancelled(true);
						}
					} else if (inv.getItem(0).getType() == Material.DIAMOND_BOOTS) {
						// Boots to leggings. The preview becomes bare leggings.
						inv.getItem(0).setType(Material.DIAMOND_LEGGINGS);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.DIAMOND_LEGGINGS, 1));
							inv.clear(6);
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.DIAMOND_LEGGINGS, 1));
							e.setCancelled(true);
						}
					} else if (inv.getItem(0).getType() == Material.DIAMOND_LEGGINGS) {
						// Leggings back to chestplate, which closes the four-step cycle for
						// diamond.
						inv.getItem(0).setType(Material.DIAMOND_CHESTPLATE);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.DIAMOND_CHESTPLATE, 1));
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.DIAMOND_CHESTPLATE, 1));
							e.setCancelled(true);
						}

					} else if (inv.getItem(0).getType() == Material.GOLD_CHESTPLATE) {
						// Gold pieces follow the same four steps and button changes as diamond.
						inv.getItem(0).setType(Material.GOLD_HELMET);
						if (inv.getItem(53) != null) {
							inv.setItem(6, Namer.setLore(respiration, lore0));
							inv.setItem(7, Namer.setLore(aquaAffinity, lore0));
							inv.setItem(53, new ItemStack(Material.GOLD_HELMET, 1));
							e.setCancelled(true);
						} else {
							inv.setItem(6, Namer.setLore(respiration, lore0));
							inv.setItem(7, Namer.setLore(aquaAffinity, lore0));
							inv.setItem(53, new ItemStack(Material.GOLD_HELMET, 1));
							e.setCancelled(true);
						}
					} else if (inv.getItem(0).getType() == Material.GOLD_HELMET) {
						inv.getItem(0).setType(Material.GOLD_BOOTS);
						if (inv.getItem(53) != null) {
							inv.setItem(6, Namer.setLore(featherFalling, lore0));
							inv.clear(7);
							inv.setItem(53, new ItemStack(Material.GOLD_BOOTS, 1));
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.GOLD_BOOTS, 1));
							inv.setItem(6, Namer.setLore(featherFalling, lore0));
							inv.clear(7);
							e.setCancelled(true);
						}
					} else if (inv.getItem(0).getType() == Material.GOLD_BOOTS) {
						inv.getItem(0).setType(Material.GOLD_LEGGINGS);
						if (inv.getItem(53) != null) {
							inv.setItem(53, new ItemStack(Material.GOLD_LEGGINGS, 1));
							inv.clear(6);
							e.setCancelled(true);
						} else {
							inv.setItem(53, new ItemStack(Material.GOLD_LEGGINGS, 1));
							inv.clear(6);
							e.setCancelled(true);
						}
					} else if (inv.getItem(0).getType() == Material.GOLD_LEGGINGS) {
						inv.getItem(0).setType(Material.GOLD_CHESTPLATE);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.GOLD_CHESTPLATE, 1));
							e.setCancelled(true);
						} else {
							inv.setItem(53, new ItemStack(Material.GOLD_CHESTPLATE, 1));
							e.setCancelled(true);
						}
					} else if (inv.getItem(0).getType() == Material.IRON_CHESTPLATE) {
						// Iron pieces follow the same four steps.
						inv.getItem(0).setType(Material.IRON_HELMET);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.IRON_HELMET, 1));
							inv.setItem(6, Namer.setLore(respiration, lore0));
							inv.setItem(7, Namer.setLore(aquaAffinity, lore0));
							e.setCancelled(true);
						} else {
							inv.setItem(53, new ItemStack(Material.IRON_HELMET, 1));
							inv.setItem(6, Namer.setLore(respiration, lore0));
							inv.setItem(7, Namer.setLore(aquaAffinity, lore0));
							e.setCancelled(true);
						}
					} else if (inv.getItem(0).getType() == Material.IRON_HELMET) {
						inv.getItem(0).setType(Material.IRON_BOOTS);
						if (inv.getItem(53) != null) {
							inv.setItem(53, new ItemStack(Material.IRON_BOOTS, 1));
							inv.setItem(6, Namer.setLore(featherFalling, lore0));
							inv.clear(7);
							e.setCancelled(true);
						} else {
							inv.setItem(53, new ItemStack(Material.IRON_BOOTS, 1));
							inv.setItem(6, Namer.setLore(featherFalling, lore0));
							inv.clear(7);
							e.setCancelled(true);
						}
					} else if (inv.getItem(0).getType() == Material.IRON_BOOTS) {
						inv.getItem(0).setType(Material.IRON_LEGGINGS);
						if (inv.getItem(53) != null) {
							inv.setItem(53, new ItemStack(Material.IRON_LEGGINGS, 1));
							inv.clear(6);
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.IRON_LEGGINGS, 1));
							inv.clear(6);
							e.setCancelled(true);
						}

					} else if (inv.getItem(0).getType() == Material.IRON_LEGGINGS) {
						inv.getItem(0).setType(Material.IRON_CHESTPLATE);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.IRON_CHESTPLATE, 1));
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.IRON_CHESTPLATE, 1));
							e.setCancelled(true);
						}
					} else if (inv.getItem(0).getType() == Material.LEATHER_CHESTPLATE) {
						// Leather pieces serve both the wood and the stone material buttons, so
						// either material cycles through this chain.
						inv.getItem(0).setType(Material.LEATHER_HELMET);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.LEATHER_HELMET, 1));
							inv.setItem(6, Namer.setLore(respiration, lore0));
							inv.setItem(7, Namer.setLore(aquaAffinity, lore0));
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.LEATHER_HELMET, 1));
							inv.setItem(6, Namer.setLore(respiration, lore0));
							inv.setItem(7, Namer.setLore(aquaAffinity, lore0));
							e.setCancelled(true);
						}
					} else if (inv.getItem(0).getType() == Material.LEATHER_HELMET) {
						inv.getItem(0).setType(Material.LEATHER_BOOTS);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.LEATHER_BOOTS, 1));
							inv.setItem(6, Namer.setLore(featherFalling, lore0));
							inv.clear(7);
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.LEATHER_BOOTS, 1));
							inv.setItem(6, Namer.setLore(featherFalling, lore0));
							inv.clear(7);
							e.setCancelled(true);
						}
					} else if (inv.getItem(0).getType() == Material.LEATHER_BOOTS) {
						inv.getItem(0).setType(Material.LEATHER_LEGGINGS);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.LEATHER_LEGGINGS, 1));
							inv.clear(6);
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.LEATHER_LEGGINGS, 1));
							inv.clear(6);
							e.setCancelled(true);
						}
					} else if (inv.getItem(0).getType() == Material.LEATHER_LEGGINGS) {
						inv.getItem(0).setType(Material.LEATHER_CHESTPLATE);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.LEATHER_CHESTPLATE, 1));
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.LEATHER_CHESTPLATE, 1));
							e.setCancelled(true);
						}
					}
				}
				// Tool picker. It hides the armor, sword and bow buttons and shows the four tool
				// buttons at level 0. It then steps slot 27 from pickaxe to spade to axe and back
				// to pickaxe, with a bare tool of the new type as the preview. Example: after the
				// iron button, slot 27 holds an iron pickaxe. One click turns it into an iron
				// spade with a plain iron spade as the preview, and the next into an iron axe.
				if (e.getSlot() == 27) {

					inv.setItem(2, air);
					inv.setItem(3, air);
					inv.setItem(4, air);
					inv.setItem(5, air);

					if (inv.getItem(6) != null) {
						inv.setItem(6, air);
					}
					if (inv.getItem(7) != null) {
						inv.setItem(7, air);
					}

					inv.setItem(11, air);
					inv.setItem(12, air);
					inv.setItem(13, air);
					inv.setItem(14, air);
					inv.setItem(15, air);
					inv.setItem(16, air);

					inv.setItem(20, air);
					inv.setItem(21, air);
					inv.setItem(22, air);
					inv.setItem(23, air);

					inv.setItem(29, Namer.setLore(efficiency, lore0));
					e.getInventory().getItem(29).setAmount(1);
					inv.setItem(30, Namer.setLore(silkTouch, lore0));
					e.getInventory().getItem(30).setAmount(1);
					inv.setItem(31, Namer.setLore(unbreaking, lore0));
					e.getInventory().getItem(31).setAmount(1);
					inv.setItem(32, Namer.setLore(fortune, lore0));
					e.getInventory().getItem(32).setAmount(1);

					// Slot 27's own stack is retyped in place, so the icon and the preview always
					// move to the same tool. The tool buttons later need these two types to match.
					if (inv.getItem(27).getType() == Material.DIAMOND_PICKAXE) {
						inv.getItem(27).setType(Material.DIAMOND_SPADE);
						if (inv.getItem(53) != null) {
							inv.setItem(53, new ItemStack(Material.DIAMOND_SPADE, 1));
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.DIAMOND_SPADE, 1));
							e.setCancelled(true);
						}
					} else if (inv.getItem(27).getType() == Material.DIAMOND_SPADE) {
						inv.getItem(27).setType(Material.DIAMOND_AXE);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.DIAMOND_AXE, 1));
							e.setCancelled(true);
						} else {
							inv.setItem(53, new ItemStack(Material.DIAMOND_AXE, 1));
							e.setCancelled(true);
						}
					} else if (inv.getItem(27).getType() == Material.DIAMOND_AXE) {
						inv.getItem(27).setType(Material.DIAMOND_PICKAXE);
						if (inv.getItem(53) != null) {
							inv.setItem(53, new ItemStack(Material.DIAMOND_PICKAXE, 1));
							e.setCancelled(true);
						} else {
							inv.setItem(53, new ItemStack(Material.DIAMOND_PICKAXE, 1));
							e.setCancelled(true);
						}

					} else if (inv.getItem(27).getType() == Material.GOLD_PICKAXE) {
						inv.getItem(27).setType(Material.GOLD_SPADE);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.GOLD_SPADE, 1));
							e.setCancelled(true);
						} else {
							inv.setItem(53, new ItemStack(Material.GOLD_SPADE, 1));
							e.setCancelled(true);
						}
					} else if (inv.getItem(27).getType() == Material.GOLD_SPADE) {
						inv.getItem(27).setType(Material.GOLD_AXE);
						if (inv.getItem(53) != null) {
							inv.setItem(53, new ItemStack(Material.GOLD_AXE, 1));
							e.setCancelled(true);
						} else {
							inv.setItem(53, new ItemStack(Material.GOLD_AXE, 1));
							e.setCancelled(true);
						}
					} else if (inv.getItem(27).getType() == Material.GOLD_AXE) {
						inv.getItem(27).setType(Material.GOLD_PICKAXE);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.GOLD_PICKAXE, 1));
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.GOLD_PICKAXE, 1));
							e.setCancelled(true);
						}
					} else if (inv.getItem(27).getType() == Material.IRON_PICKAXE) {
						inv.getItem(27).setType(Material.IRON_SPADE);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.IRON_SPADE, 1));
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.IRON_SPADE, 1));
							e.setCancelled(true);
						}
					} else if (inv.getItem(27).getType() == Material.IRON_SPADE) {
						inv.getItem(27).setType(Material.IRON_AXE);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.IRON_AXE, 1));
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.IRON_AXE, 1));
							e.setCancelled(true);
						}
					} else if (inv.getItem(27).getType() == Material.IRON_AXE) {
						inv.getItem(27).setType(Material.IRON_PICKAXE);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.IRON_PICKAXE, 1));
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.IRON_PICKAXE, 1));
							e.setCancelled(true);
						}
					} else if (inv.getItem(27).getType() == Material.STONE_PICKAXE) {
						inv.getItem(27).setType(Material.STONE_SPADE);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.STONE_SPADE, 1));
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.STONE_SPADE, 1));
							e.setCancelled(true);
						}
					} else if (inv.getItem(27).getType() == Material.STONE_SPADE) {
						inv.getItem(27).setType(Material.STONE_AXE);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.STONE_AXE, 1));
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.STONE_AXE, 1));
							e.setCancelled(true);
						}
					} else if (inv.getItem(27).getType() == Material.STONE_AXE) {
						inv.getItem(27).setType(Material.STONE_PICKAXE);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.STONE_PICKAXE, 1));
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.STONE_PICKAXE, 1));
							e.setCancelled(true);
						}
					} else if (inv.getItem(27).getType() == Material.WOOD_PICKAXE) {
						inv.getItem(27).setType(Material.WOOD_SPADE);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.WOOD_SPADE, 1));
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.WOOD_SPADE, 1));
							e.setCancelled(true);
						}
					} else if (inv.getItem(27).getType() == Material.WOOD_SPADE) {
						inv.getItem(27).setType(Material.WOOD_AXE);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.WOOD_AXE, 1));
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.WOOD_AXE, 1));
							e.setCancelled(true);
						}
					} else if (inv.getItem(27).getType() == Material.WOOD_AXE) {
						inv.getItem(27).setType(Material.WOOD_PICKAXE);
						if (inv.getItem(53) != null) {

							inv.setItem(53, new ItemStack(Material.WOOD_PICKAXE, 1));
							e.setCancelled(true);
						} else {

							inv.setItem(53, new ItemStack(Material.WOOD_PICKAXE, 1));
							e.setCancelled(true);
						}
					}
				} else if (e.getSlot() == 9) {
					// Sword picker. It blanks the armor, bow and tool rows, shows the six sword
					// buttons at level 0, and sets the preview to a clone of the sword icon so its
					// type matches slot 9. Unlike slots 0 and 27 it does not cycle; the material
					// buttons alone choose the sword.
					inv.setItem(2, air);
					inv.setItem(3, air);
					inv.setItem(4, air);
					inv.setItem(5, air);

					inv.setItem(6, air);
					inv.setItem(7, air);

					inv.setItem(11, Namer.setLore(sharpness, lore0));
					e.getInventory().getItem(11).setAmount(1);
					inv.setItem(12, Namer.setLore(smite, lore0));
					e.getInventory().getItem(12).setAmount(1);
					inv.setItem(13, Namer.setLore(baneOfArthropods, lore0));
					e.getInventory().getItem(13).setAmount(1);
					inv.setItem(14, Namer.setLore(knockback, lore0));
					e.getInventory().getItem(14).setAmount(1);
					inv.setItem(15, Namer.setLore(fireAspect, lore0));
					e.getInventory().getItem(15).setAmount(1);
					inv.setItem(16, Namer.setLore(looting, lore0));
					e.getInventory().getItem(16).setAmount(1);

					inv.setItem(20, air);
					inv.setItem(21, air);
					inv.setItem(22, air);
					inv.setItem(23, air);

					inv.setItem(29, air);
					inv.setItem(30, air);
					inv.setItem(31, air);
					inv.setItem(32, air);

					// A clone, not the icon itself, so enchantments added to the preview can never
					// reach the stack in slot 9.
					inv.setItem(53, inv.getItem(9).clone());
					e.setCancelled(true);

				} else if (e.getSlot() == 18) {
					// Bow picker. It follows the sword picker's pattern for the four bow buttons
					// in slots 20 to 23 and uses a clone of the bow icon as the preview.
					inv.setItem(2, air);
					inv.setItem(3, air);
					inv.setItem(4, air);
					inv.setItem(5, air);

					inv.setItem(6, air);
					inv.setItem(7, air);

					inv.setItem(11, air);
					inv.setItem(12, air);
					inv.setItem(13, air);
					inv.setItem(14, air);
					inv.setItem(15, air);
					inv.setItem(16, air);

					inv.setItem(20, Namer.setLore(power, lore0));
					e.getInventory().getItem(20).setAmount(1);

					inv.setItem(21, Namer.setLore(punch, lore0));
					e.getInventory().getItem(21).setAmount(1);

					inv.setItem(22, Namer.setLore(flame, lore0));
					e.getInventory().getItem(22).setAmount(1);

					inv.setItem(23, Namer.setLore(infinity, lore0));
					e.getInventory().getItem(23).setAmount(1);

					inv.setItem(29, air);
					inv.setItem(30, air);
					inv.setItem(31, air);
					inv.setItem(32, air);

					inv.setItem(53, inv.getItem(18).clone());

					e.setCancelled(true);

				} else if (e.getSlot() == 2) {

					// Armor buttons act only while the preview is the piece shown in slot 0. After
					// a sword, bow or tool pick the types differ and the click is only cancelled.
					// Slots 0 and 53 are read without a null check; every branch that changes the
					// category or piece also refills 53.
					if (inv.getItem(0).getType() == inv.getItem(53).getType()) {

						// The level is read once before any change. loreUp and loreDown are the
						// labels for one level up and one level down. For example, at level 2 they
						// read "Level 3" and "Level 1".
						int level = inv.getItem(53).getEnchantmentLevel(
								Enchantment.PROTECTION_ENVIRONMENTAL);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						if (e.isLeftClick()) {

							if (inv.getItem(53).getEnchantmentLevel(
									Enchantment.PROTECTION_ENVIRONMENTAL) < 1) {
								// addEnchantment, unlike addUnsafeEnchantment, checks the level
								// against the enchantment's own range and the item type.
								// getEnchantmentLevel gives 0 when the enchantment is absent,
								// which is what routes a bare item here.
								inv.getItem(53).addEnchantment(
										Enchantment.PROTECTION_ENVIRONMENTAL, 1);
								inv.setItem(2, Namer.setLore(protection, loreUp));

								e.setCancelled(true);
							} else {

								// Protection goes up to 4. At levels 1 to 3 a left click writes
								// level + 1 and sets the stack size to match; at 4 the click is
								// only cancelled. Example: level 2 becomes 3, with lore "Level 3"
								// and three items in the stack.
								if (level < 4) {
									// addEnchantment replaces the earlier level of the same
									// enchantment, so the item holds one Protection entry at a
									// time.
									inv.getItem(53).addEnchantment(
											Enchantment.PROTECTION_ENVIRONMENTAL, level + 1);
									inv.setItem(2, Namer.setLore(protection, loreUp));
									inv.getItem(2).setAmount(level + 1);

									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						} else if (e.isRightClick()) {

							// A right click at level 1 removes the enchantment and returns the
							// button to lore0.
							if (inv.getItem(53).getEnchantmentLevel(
									Enchantment.PROTECTION_ENVIRONMENTAL) == 1) {
								inv.setItem(2, Namer.setLore(protection, lore0));
								inv.getItem(53).removeEnchantment(
										Enchantment.PROTECTION_ENVIRONMENTAL);
								e.setCancelled(true);

							} else {

								// Levels 2 to 4 step down by one. The upper bound is one above the
								// left-click cap, so every level the left click can reach can be
								// undone. Example: level 4 becomes 3 with three items. At level 0
								// the click only falls to the cancel.
								if (level < 5 && level > 1) {
									inv.setItem(2, Namer.setLore(protection, loreDown));
									inv.getItem(2).setAmount(level - 1);

									inv.getItem(53).addEnchantment(
											Enchantment.PROTECTION_ENVIRONMENTAL, level - 1);

									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}

					} else {
						// Wrong category: nothing changes and the click is only cancelled.
						e.setCancelled(true);
					}

				} else if (e.getSlot() == 3) {
					// Blast Protection follows the scheme of slot 2 with the same cap of 4. The
					// first step here also sets the stack size to 1 explicitly.
					if (inv.getItem(0).getType() == inv.getItem(53).getType()) {

						int level = inv.getItem(53).getEnchantmentLevel(
								Enchantment.PROTECTION_EXPLOSIONS);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						if (e.isLeftClick()) {

							if (inv.getItem(53).getEnchantmentLevel(
									Enchantment.PROTECTION_EXPLOSIONS) < 1) {

								inv.setItem(3, Namer.setLore(blastProtection, loreUp));
								inv.getItem(3).setAmount(1);
								inv.getItem(53).addEnchantment(
										Enchantment.PROTECTION_EXPLOSIONS, 1);

								e.setCancelled(true);
							} else {

								// Example: at level 3 a left click writes 4 and a stack of four.
								// At level 4 nothing changes.
								if (level < 4) {
									inv.setItem(3, Namer.setLore(blastProtection, loreUp));
									inv.getItem(3).setAmount(level + 1);

									inv.getItem(53)
											.addEnchantment(
													Enchantment.PROTECTION_EXPLOSIONS,
													level + 1);

									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						} else if (e.isRightClick()) {

							if (inv.getItem(53).getEnchantmentLevel(
									Enchantment.PROTECTION_EXPLOSIONS) == 1) {

								inv.getItem(53).removeEnchantment(
										Enchantment.PROTECTION_EXPLOSIONS);

								inv.setItem(3, Namer.setLore(blastProtection, lore0));
								inv.getItem(3).setAmount(1);
								e.setCancelled(true);

							} else {

								if (level < 5 && level > 1) {
									inv.getItem(53).addEnchantment(
											Enchantment.PROTECTION_EXPLOSIONS, level - 1);

									inv.setItem(3, Namer.setLore(blastProtection, loreDown));
									inv.getItem(3).setAmount(level - 1);

									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}

					} else {
						e.setCancelled(true);
					}

				} else if (e.getSlot() == 4) {
					// Projectile Protection follows the same scheme, capped at 4, and guards on
					// slot 0 like every armor button.
					if (inv.getItem(0).getType() == inv.getItem(53).getType()) {

						int level = inv.getItem(53).getEnchantmentLevel(
								Enchantment.PROTECTION_PROJECTILE);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						if (e.isLeftClick()) {
							if (inv.getItem(53).getEnchantmentLevel(
									Enchantment.PROTECTION_PROJECTILE) < 1) {
								inv.setItem(4,
										Namer.setLore(projectileProtection, loreUp));
								inv.getItem(4).setAmount(1);
								inv.getItem(53).addEnchantment(
										Enchantment.PROTECTION_PROJECTILE, 1);
								e.setCancelled(true);
							}
							else {

								if (level < 4) {
									inv.getItem(53).addEnchantment(
											Enchantment.PROTECTION_PROJECTILE, level + 1);
									inv.setItem(4,
											Namer.setLore(projectileProtection, loreUp));
									inv.getItem(4).setAmount(level + 1);

									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}
						else if (e.isRightClick()) {

							if (inv.getItem(53).getEnchantmentLevel(
									Enchantment.PROTECTION_PROJECTILE) == 1) {
								inv.setItem(4, Namer.setLore(projectileProtection, lore0));

								inv.getItem(4).setAmount(1);

								inv.getItem(53).removeEnchantment(
										Enchantment.PROTECTION_PROJECTILE);
								e.setCancelled(true);
							}
							else {

								// Right click steps 4 to 3, 3 to 2 and 2 to 1. Only the branch
								// above removes the enchantment, when the level is exactly 1.
								if (level < 5 && level > 1) {
									inv.getItem(53).addEnchantment(
											Enchantment.PROTECTION_PROJECTILE, level - 1);
									inv.setItem(4,
											Namer.setLore(projectileProtection, loreDown));
									inv.getItem(4).setAmount(level - 1);

									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}

					} else {
						e.setCancelled(true);
					}

				} else if (e.getSlot() == 5) {
					// Fire Protection follows the same scheme, capped at 4.
					if (inv.getItem(0).getType() == inv.getItem(53).getType()) {

						int level = inv.getItem(53).getEnchantmentLevel(
								Enchantment.PROTECTION_FIRE);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						if (e.isLeftClick()) {

							if (inv.getItem(53).getEnchantmentLevel(
									Enchantment.PROTECTION_FIRE) < 1) {

								inv.setItem(5, Namer.setLore(fireProtection, loreUp));
								inv.getItem(5).setAmount(1);
								inv.getItem(53).addEnchantment(
										Enchantment.PROTECTION_FIRE, 1);

								e.setCancelled(true);
							} else {

								if (level < 4) {
									inv.setItem(5, Namer.setLore(fireProtection, loreUp));
									inv.getItem(5).setAmount(level + 1);

									inv.getItem(53).addEnchantment(
											Enchantment.PROTECTION_FIRE, level + 1);

									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}
						else if (e.isRightClick()) {

							if (inv.getItem(53).getEnchantmentLevel(
									Enchantment.PROTECTION_FIRE) == 1) {

								inv.setItem(5, Namer.setLore(fireProtection, lore0));
								inv.getItem(5).setAmount(1);

								inv.getItem(53).removeEnchantment(
										Enchantment.PROTECTION_FIRE);

								e.setCancelled(true);
							} else {

								// Example: at level 3 a right click writes level 2, lore "Level
								// 2", and two items.
								if (level < 5 && level > 1) {
									inv.setItem(5, Namer.setLore(fireProtection, loreDown));
									inv.getItem(5).setAmount(level - 1);

									inv.getItem(53).addEnchantment(
											Enchantment.PROTECTION_FIRE, level - 1);

									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}

					} else {
						e.setCancelled(true);
					}

				} else if (e.getSlot() == 6) {
					// Slot 6 can hold either of two buttons. level is respiration's current level
					// and level2 is feather falling's, each with its own up and down labels, and
					// only the pair that matches the icon is used.
					if (inv.getItem(0).getType() == inv.getItem(53).getType()) {

						int level = inv.getItem(53).getEnchantmentLevel(
								Enchantment.OXYGEN);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						int level2 = inv.getItem(53).getEnchantmentLevel(
								Enchantment.PROTECTION_FALL);
						String lore3[] = { "Level " + (level2 + 1) };
						String lore4[] = { "Level " + (level2 - 1) };

						// With nothing in slot 6 there is no button to act on, so the click is
						// cancelled and the handler returns before any type test.
						if (inv.getItem(6) == null) {
							e.setCancelled(true);
							return;
						}
						// slot 6 holds respiration on helmets and feather falling on boots
						if (inv.getItem(6).getType().getId() == respirationID) {

							if (e.isLeftClick()) {

								if (inv.getItem(53).getEnchantmentLevel(
										Enchantment.OXYGEN) < 1) {

									inv.setItem(6, Namer.setLore(respiration, loreUp));
									inv.getItem(53).addEnchantment(Enchantment.OXYGEN, 1);

									e.setCancelled(true);
								} else {

									// Respiration tops out at 3: levels 1 and 2 step up, and at 3
									// the click is only cancelled. Example: level 1 becomes 2 with
									// two items.
									if (level < 3) {
										inv.setItem(6, Namer.setLore(respiration, loreUp));
										inv.getItem(6).setAmount(level + 1);

										inv.getItem(53).addEnchantment(Enchantment.OXYGEN,
												level + 1);

										e.setCancelled(true);
									} else {
										e.setCancelled(true);
									}

								}
							}
							else if (e.isRightClick()) {

								if (inv.getItem(53).getEnchantmentLevel(Enchantment.OXYGEN) == 1) {

									inv.setItem(6, Namer.setLore(respiration, lore0));

									inv.getItem(53).removeEnchantment(Enchantment.OXYGEN);

									e.setCancelled(true);
								} else {

									// Right click steps down from 2 or 3 and removes the
									// enchantment at 1, matching the cap of 3.
									if (level < 4 && level > 1) {
										inv.setItem(6, Namer.setLore(respiration, loreDown));
										inv.getItem(6).setAmount(level - 1);

										inv.getItem(53).addEnchantment(Enchantment.OXYGEN,
												level - 1);
										e.setCancelled(true);
									} else {
										e.setCancelled(true);
									}

								}
							}

						} else if (inv.getItem(6).getType().getId() == featherFallingID) {
							if (e.isLeftClick()) {
								if (inv.getItem(53).getEnchantmentLevel(
										Enchantment.PROTECTION_FALL) < 1) {

									inv.setItem(6, Namer.setLore(featherFalling, lore3));
									inv.getItem(53).addEnchantment(
											Enchantment.PROTECTION_FALL, 1);

									e.setCancelled(true);
								}
								else {

									if (level2 < 4) {
										inv.setItem(6, Namer.setLore(featherFalling, lore3));
										inv.getItem(6).setAmount(level2 + 1);

										inv.getItem(53).addEnchantment(
												Enchantment.PROTECTION_FALL, level2 + 1);

										e.setCancelled(true);
									} else {
										e.setCancelled(true);
									}

								}
							}
							else if (e.isRightClick()) {

								if (inv.getItem(53).getEnchantmentLevel(
										Enchantment.PROTECTION_FALL) == 1) {

									inv.setItem(6, Namer.setLore(featherFalling, lore0));
									inv.getItem(6).setAmount(1);

									inv.getItem(53).removeEnchantment(
											Enchantment.PROTECTION_FALL);

									e.setCancelled(true);
								}
								else {

									// Right click covers levels 2 to 4, one above the left-click
									// cap of 4, so every reachable level can be stepped down.
									if (level2 < 5 && level2 > 1) {
										inv.setItem(6, Namer.setLore(featherFalling, lore4));
										inv.getItem(6).setAmount(level2 - 1);

										inv.getItem(53)
												.addEnchantment(
														Enchantment.PROTECTION_FALL,
														level2 - 1);
										e.setCancelled(true);
									} else {
										e.setCancelled(true);
									}

								}
							}
						}
						else {
							// An icon in slot 6 that matches neither configured ID is handled like
							// a wrong category: cancel only.
							e.setCancelled(true);
						}

					}
					else {
						e.setCancelled(true);
					}

				}
				else if (e.getSlot() == 7) {
					// Here the empty check comes before the category guard, so an empty slot 7 is
					// handled without reading slot 53.
					if (inv.getItem(7) == null) {
						e.setCancelled(true);
						return;
					}
					if (inv.getItem(0).getType() == inv.getItem(53).getType()) {

						int level = inv.getItem(53).getEnchantmentLevel(
								Enchantment.WATER_WORKER);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						// Aqua affinity has a single level. A left click at 0 sets it, a right
						// click at 1 removes it, and any other click on this button is only
						// cancelled.
						if (inv.getItem(7).getType().getId() == aquaAffinityID) {
							if (e.isLeftClick()) {

								if (inv.getItem(53).getEnchantmentLevel(
										Enchantment.WATER_WORKER) < 1) {

									inv.setItem(7, Namer.setLore(aquaAffinity, loreUp));
									inv.getItem(7).setAmount(1);
									inv.getItem(53).addEnchantment(
											Enchantment.WATER_WORKER, 1);

									e.setCancelled(true);
								} else {

									if (level < 1) {
										inv.setItem(7, Namer.setLore(aquaAffinity, loreUp));
										inv.getItem(7).setAmount(inv.getItem(7).getAmount() + 1);

										inv.getItem(53).addEnchantment(
												Enchantment.WATER_WORKER, level + 1);

										e.setCancelled(true);
									} else {
										e.setCancelled(true);
									}

								}
							}
							else if (e.isRightClick()) {

								if (inv.getItem(53).getEnchantmentLevel(
										Enchantment.WATER_WORKER) == 1) {

									inv.setItem(7, Namer.setLore(aquaAffinity, lore0));
									inv.getItem(7).setAmount(1);

									inv.getItem(53).removeEnchantment(
											Enchantment.WATER_WORKER);

									e.setCancelled(true);
								} else {

									if (level < 2 && level > 1) {
										inv.setItem(7, Namer.setLore(aquaAffinity, loreDown));
										inv.getItem(7).setAmount(inv.getItem(7).getAmount() - 1);

										inv.getItem(53).addEnchantment(
												Enchantment.WATER_WORKER, level - 1);

										e.setCancelled(true);
									} else {
										e.setCancelled(true);
									}

								}
							}

						}
						else {
							e.setCancelled(true);
						}

					}
					else {
						e.setCancelled(true);
					}

				}
				else if (e.getSlot() == 11) {

					// Sword buttons guard on slot 9 instead of slot 0 and act only while the
					// preview has the sword icon's type. Sharpness runs from 0 to 5. Example: at 5
					// a left click changes nothing, and a right click gives 4 with four items.
					if (inv.getItem(9).getType() == inv.getItem(53).getType()) {
						int level = inv.getItem(53).getEnchantmentLevel(Enchantment.DAMAGE_ALL);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						if (e.isLeftClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.DAMAGE_ALL) < 1) {
								inv.setItem(11, Namer.setLore(sharpness, loreUp));
								inv.getItem(11).setAmount(1);
								inv.getItem(53).addEnchantment(Enchantment.DAMAGE_ALL, 1);
								e.setCancelled(true);
							}
							else {

								if (level < 5) {
									inv.setItem(11, Namer.setLore(sharpness, loreUp));
									inv.getItem(11).setAmount(level + 1);
									inv.getItem(53).addEnchantment(Enchantment.DAMAGE_ALL,
											level + 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}
						else if (e.isRightClick()) {

							if (inv.getItem(53).getEnchantmentLevel(Enchantment.DAMAGE_ALL) == 1) {
								inv.setItem(11, Namer.setLore(sharpness, lore0));
								inv.getItem(11).setAmount(1);

								inv.getItem(53).removeEnchantment(Enchantment.DAMAGE_ALL);
								e.setCancelled(true);
							}
							else {

								// Right click covers levels 2 to 5, one above the left-click cap,
								// and removes the enchantment at 1.
								if (level < 6 && level > 1) {
									inv.setItem(11, Namer.setLore(sharpness, loreDown));
									inv.getItem(11).setAmount(level - 1);

									inv.getItem(53).addEnchantment(Enchantment.DAMAGE_ALL,
											level - 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}

					} else {
						e.setCancelled(true);
					}

				}
				else if (e.getSlot() == 12) {
					// Smite has the same scheme and cap of 5 as sharpness.
					if (inv.getItem(9).getType() == inv.getItem(53).getType()) {
						int level = inv.getItem(53).getEnchantmentLevel(
								Enchantment.DAMAGE_UNDEAD);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						if (e.isLeftClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) < 1) {

								inv.setItem(12, Namer.setLore(smite, loreUp));
								inv.getItem(12).setAmount(1);

								inv.getItem(53).addEnchantment(Enchantment.DAMAGE_UNDEAD, 1);
								e.setCancelled(true);
							}
							else {

								if (level < 5) {
									inv.setItem(12, Namer.setLore(smite, loreUp));
									inv.getItem(12).setAmount(level + 1);

									inv.getItem(53).addEnchantment(Enchantment.DAMAGE_UNDEAD,
											level + 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}
						else if (e.isRightClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD) == 1) {
								inv.setItem(12, Namer.setLore(smite, lore0));
								inv.getItem(12).setAmount(1);

								inv.getItem(53).removeEnchantment(Enchantment.DAMAGE_UNDEAD);
								e.setCancelled(true);
							}
							else {

								if (level < 6 && level > 1) {
									inv.setItem(12, Namer.setLore(smite, loreDown));
									inv.getItem(12).setAmount(level - 1);

									inv.getItem(53).addEnchantment(Enchantment.DAMAGE_UNDEAD,
											level - 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}

					} else {
						e.setCancelled(true);
					}

				}
				else if (e.getSlot() == 13) {
					// Bane of Arthropods has the same scheme and cap of 5.
					if (inv.getItem(9).getType() == inv.getItem(53).getType()) {
						int level = inv.getItem(53).getEnchantmentLevel(
								Enchantment.DAMAGE_ARTHROPODS);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						if (e.isLeftClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS) < 1) {

								inv.setItem(13, Namer.setLore(baneOfArthropods, loreUp));
								inv.getItem(13).setAmount(1);

								inv.getItem(53).addEnchantment(Enchantment.DAMAGE_ARTHROPODS,
										1);
								e.setCancelled(true);
							}
							else {

								if (level < 5) {
									inv.setItem(13, Namer.setLore(baneOfArthropods, loreUp));
									inv.getItem(13).setAmount(level + 1);

									inv.getItem(53).addEnchantment(
											Enchantment.DAMAGE_ARTHROPODS, level + 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}
						else if (e.isRightClick()) {

							if (inv.getItem(53).getEnchantmentLevel(
									Enchantment.DAMAGE_ARTHROPODS) == 1) {
								inv.setItem(13, Namer.setLore(baneOfArthropods, lore0));
								inv.getItem(13).setAmount(1);

								inv.getItem(53).removeEnchantment(Enchantment.DAMAGE_ARTHROPODS);
								e.setCancelled(true);
							} else {

								if (level < 6 && level > 1) {
									inv.setItem(13, Namer.setLore(baneOfArthropods, loreDown));
									inv.getItem(13).setAmount(level - 1);

									inv.getItem(53).addEnchantment(
											Enchantment.DAMAGE_ARTHROPODS, level - 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}

					} else {
						e.setCancelled(true);
					}

				}
				else if (e.getSlot() == 14) {
					// Knockback is capped at 2. A left click goes 0 to 1 to 2, and a right click
					// goes 2 to 1 and then removes it.
					if (inv.getItem(9).getType() == inv.getItem(53).getType()) {
						int level = inv.getItem(53).getEnchantmentLevel(Enchantment.KNOCKBACK);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						if (e.isLeftClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.KNOCKBACK) < 1) {

								inv.setItem(14, Namer.setLore(knockback, loreUp));
								inv.getItem(14).setAmount(1);

								inv.getItem(53).addEnchantment(Enchantment.KNOCKBACK, 1);
								e.setCancelled(true);

							}
							else {

								if (level < 2) {
									inv.setItem(14, Namer.setLore(knockback, loreUp));
									inv.getItem(14).setAmount(level + 1);

									inv.getItem(53).addEnchantment(Enchantment.KNOCKBACK,
											level + 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}
						else if (e.isRightClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.KNOCKBACK) == 1) {
								inv.setItem(14, Namer.setLore(knockback, lore0));
								inv.getItem(14).setAmount(1);

								inv.getItem(53).removeEnchantment(Enchantment.KNOCKBACK);
								e.setCancelled(true);

							} else {

								if (level < 3 && level > 1) {
									inv.setItem(14, Namer.setLore(knockback, loreDown));
									inv.getItem(14).setAmount(level - 1);

									inv.getItem(53).addEnchantment(Enchantment.KNOCKBACK,
											level - 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}

					} else {
						e.setCancelled(true);
					}

				}
				else if (e.getSlot() == 15) {
					// Fire Aspect is capped at 2, the same as knockback. Here the enchantment is
					// written before the stack size; the two writes are independent, so their
					// order has no effect.
					if (inv.getItem(9).getType() == inv.getItem(53).getType()) {
						int level = inv.getItem(53).getEnchantmentLevel(Enchantment.FIRE_ASPECT);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						if (e.isLeftClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.FIRE_ASPECT) < 1) {

								inv.setItem(15, Namer.setLore(fireAspect, loreUp));
								inv.getItem(15).setAmount(1);

								inv.getItem(53).addEnchantment(Enchantment.FIRE_ASPECT, 1);
								e.setCancelled(true);
							}
							else {

								if (level < 2) {
									inv.setItem(15, Namer.setLore(fireAspect, loreUp));
									inv.getItem(53).addEnchantment(Enchantment.FIRE_ASPECT,
											level + 1);
									inv.getItem(15).setAmount(level + 1);

									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}
						else if (e.isRightClick()) {

							if (inv.getItem(53).getEnchantmentLevel(Enchantment.FIRE_ASPECT) == 1) {

								inv.setItem(15, Namer.setLore(fireAspect, lore0));
								inv.getItem(15).setAmount(1);

								inv.getItem(53).removeEnchantment(Enchantment.FIRE_ASPECT);
								e.setCancelled(true);
							} else {

								if (level < 3 && level > 1) {
									inv.setItem(15, Namer.setLore(fireAspect, loreDown));
									inv.getItem(15).setAmount(level - 1);

									inv.getItem(53).addEnchantment(Enchantment.FIRE_ASPECT,
											level - 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}

					} else {
						e.setCancelled(true);
					}

				}
				else if (e.getSlot() == 16) {
					// Looting is capped at 3. Example: level 2 becomes 3 with three items, and a
					// right click at 3 gives 2.
					if (inv.getItem(9).getType() == inv.getItem(53).getType()) {
						int level = inv.getItem(53).getEnchantmentLevel(
								Enchantment.LOOT_BONUS_MOBS);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						if (e.isLeftClick()) {
							if (inv.getItem(53).getEnchantmentLevel(
									Enchantment.LOOT_BONUS_MOBS) < 1) {

								inv.setItem(16, Namer.setLore(looting, loreUp));
								inv.getItem(16).setAmount(1);

								inv.getItem(53).addEnchantment(Enchantment.LOOT_BONUS_MOBS,
										1);
								e.setCancelled(true);
							}
							else {

								if (level < 3) {
									inv.setItem(16, Namer.setLore(looting, loreUp));
									inv.getItem(16).setAmount(level + 1);

									inv.getItem(53).addEnchantment(
											Enchantment.LOOT_BONUS_MOBS, level + 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}
						else if (e.isRightClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS) == 1) {
								inv.setItem(16, Namer.setLore(looting, lore0));
								inv.getItem(16).setAmount(1);

								inv.getItem(53).removeEnchantment(Enchantment.LOOT_BONUS_MOBS);
								e.setCancelled(true);
							}
							else {

								if (level < 4 && level > 1) {
									inv.setItem(16, Namer.setLore(looting, loreDown));
									inv.getItem(16).setAmount(level - 1);

									inv.getItem(53).addEnchantment(
											Enchantment.LOOT_BONUS_MOBS, level - 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}

					} else {
						e.setCancelled(true);
					}
				}
				else if (e.getSlot() == 20) {
					// Bow buttons guard on slot 18. Power here tops out at 4: a left click stops
					// at 4, and a right click steps down from 2, 3 or 4.
					if (inv.getItem(18).getType() == inv.getItem(53).getType()) {
						int level = inv.getItem(53).getEnchantmentLevel(Enchantment.ARROW_DAMAGE);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						if (e.isLeftClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.ARROW_DAMAGE) < 1) {

								inv.setItem(20, Namer.setLore(power, loreUp));
								inv.getItem(20).setAmount(1);

								inv.getItem(53).addEnchantment(Enchantment.ARROW_DAMAGE, 1);
								e.setCancelled(true);
							}
							else {

								if (level < 4) {
									inv.setItem(20, Namer.setLore(power, loreUp));
									inv.getItem(20).setAmount(level + 1);

									inv.getItem(53).addEnchantment(Enchantment.ARROW_DAMAGE,
											level + 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}
						else if (e.isRightClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.ARROW_DAMAGE) == 1) {
								inv.setItem(20, Namer.setLore(power, lore0));
								inv.getItem(20).setAmount(1);

								inv.getItem(53).removeEnchantment(Enchantment.ARROW_DAMAGE);
								e.setCancelled(true);
							}
							else {

								if (level < 5 && level > 1) {
									inv.setItem(20, Namer.setLore(power, loreDown));
									inv.getItem(20).setAmount(level - 1);

									inv.getItem(53).addEnchantment(Enchantment.ARROW_DAMAGE,
											level - 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}

					} else {
						e.setCancelled(true);
					}

				}
				else if (e.getSlot() == 21) {
					// Punch is capped at 2, stepping 0 to 1 to 2 and back down, as knockback does.
					if (inv.getItem(18).getType() == inv.getItem(53).getType()) {
						int level = inv.getItem(53).getEnchantmentLevel(
								Enchantment.ARROW_KNOCKBACK);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						if (e.isLeftClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK) < 1) {

								inv.setItem(21, Namer.setLore(punch, loreUp));
								inv.getItem(21).setAmount(1);

								inv.getItem(53).addEnchantment(Enchantment.ARROW_KNOCKBACK,
										1);
								e.setCancelled(true);
							}
							else {

								if (level < 2) {
									inv.setItem(21, Namer.setLore(punch, loreUp));
									inv.getItem(53).addEnchantment(
											Enchantment.ARROW_KNOCKBACK, level + 1);
									inv.getItem(21).setAmount(level + 1);

									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}
						else if (e.isRightClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK) == 1) {

								inv.setItem(21, Namer.setLore(punch, lore0));
								inv.getItem(21).setAmount(1);

								inv.getItem(53).removeEnchantment(Enchantment.ARROW_KNOCKBACK);
								e.setCancelled(true);
							}
							else {

								if (level < 3 && level > 1) {
									inv.setItem(21, Namer.setLore(punch, loreDown));
									inv.getItem(21).setAmount(level - 1);

									inv.getItem(53).addEnchantment(Enchantment.ARROW_KNOCKBACK,
											level - 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}

					} else {
						e.setCancelled(true);
					}

				}
				else if (e.getSlot() == 22) {
					// Flame works as an on/off button. A left click adds level 1 to a bow that
					// lacks it, a right click at 1 removes it, and no setAmount call is made for
					// this button.
					if (inv.getItem(18).getType() == inv.getItem(53).getType()) {
						int level = inv.getItem(53).getEnchantmentLevel(Enchantment.ARROW_FIRE);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						if (e.isLeftClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.ARROW_FIRE) < 1) {
								inv.setItem(22, Namer.setLore(flame, loreUp));

								inv.getItem(53).addEnchantment(Enchantment.ARROW_FIRE, 1);
								e.setCancelled(true);
							} else {
								e.setCancelled(true);
							}
						}
						else if (e.isRightClick()) {

							if (inv.getItem(53).getEnchantmentLevel(Enchantment.ARROW_FIRE) == 1) {
								inv.setItem(22, Namer.setLore(flame, lore0));

								inv.getItem(53).removeEnchantment(Enchantment.ARROW_FIRE);
								e.setCancelled(true);
							} else {
								e.setCancelled(true);
							}
						}

					} else {
						e.setCancelled(true);
					}

				}
				else if (e.getSlot() == 23) {
					// Infinity is an on/off button in the same way as flame.
					if (inv.getItem(18).getType() == inv.getItem(53).getType()) {
						int level = inv.getItem(53).getEnchantmentLevel(
								Enchantment.ARROW_INFINITE);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						if (e.isLeftClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.ARROW_INFINITE) < 1) {
								inv.setItem(23, Namer.setLore(infinity, loreUp));

								inv.getItem(53).addEnchantment(Enchantment.ARROW_INFINITE, 1);
								e.setCancelled(true);
							} else {
								e.setCancelled(true);
							}
						}
						else if (e.isRightClick()) {

							if (inv.getItem(53).getEnchantmentLevel(Enchantment.ARROW_INFINITE) == 1 ) {
								inv.setItem(23, Namer.setLore(infinity, lore0));

								inv.getItem(53).removeEnchantment(Enchantment.ARROW_INFINITE);
								e.setCancelled(true);
							} else{
								e.setCancelled(true);
							}
						}

					} else {
						e.setCancelled(true);
					}

				}
				else if (e.getSlot() == 29) {
					// Tool buttons guard on slot 27, which the tool cycle retypes together with
					// the preview. Efficiency runs from 0 to 5. Example: level 4 becomes 5 with
					// five items.
					if (inv.getItem(27).getType() == inv.getItem(53).getType()) {
						int level = inv.getItem(53).getEnchantmentLevel(Enchantment.DIG_SPEED);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						if (e.isLeftClick()) {

							if (inv.getItem(53).getEnchantmentLevel(Enchantment.DIG_SPEED) < 1) {

								inv.setItem(29, Namer.setLore(efficiency, loreUp));
								inv.getItem(29).setAmount(1);

								inv.getItem(53).addEnchantment(Enchantment.DIG_SPEED, 1);
								e.setCancelled(true);
							} else {

								if (level < 5) {
									inv.setItem(29, Namer.setLore(efficiency, loreUp));
									inv.getItem(29).setAmount(level + 1);

									inv.getItem(53).addEnchantment(Enchantment.DIG_SPEED,
											level + 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}
						else if (e.isRightClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.DIG_SPEED) == 1) {

								inv.setItem(29, Namer.setLore(efficiency, lore0));
								inv.getItem(29).setAmount(1);

								inv.getItem(53).removeEnchantment(Enchantment.DIG_SPEED);
								e.setCancelled(true);
							} else {

								// Right click covers levels 2 to 5 and removes the enchantment at
								// 1.
								if (level < 6 && level > 1) {
									inv.setItem(29, Namer.setLore(efficiency, loreDown));
									inv.getItem(29).setAmount(level - 1);

									inv.getItem(53).addEnchantment(Enchantment.DIG_SPEED,
											level - 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}

					} else {
						e.setCancelled(true);
					}

				}
				else if (e.getSlot() == 30) {
					// Silk Touch is an on/off button: level 1 on a left click, removed on a right
					// click at 1.
					if (inv.getItem(27).getType() == inv.getItem(53).getType()) {
						int level = inv.getItem(53).getEnchantmentLevel(Enchantment.SILK_TOUCH);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						if (e.isLeftClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.SILK_TOUCH) < 1) {

								inv.setItem(30, Namer.setLore(silkTouch, loreUp));

								inv.getItem(53).addEnchantment(Enchantment.SILK_TOUCH, 1);
								e.setCancelled(true);
							} else {
								e.setCancelled(true);
							}
						}
						else if (e.isRightClick()) {

							if (inv.getItem(53).getEnchantmentLevel(Enchantment.SILK_TOUCH) == 1) {

								inv.setItem(30, Namer.setLore(silkTouch, lore0));

								inv.getItem(53).removeEnchantment(Enchantment.SILK_TOUCH);
								e.setCancelled(true);
							} else {
								e.setCancelled(true);
							}
						}

					} else {
						e.setCancelled(true);
					}

				}
				else if (e.getSlot() == 31) {
					// Unbreaking is capped at 3 and steps like looting.
					if (inv.getItem(27).getType() == inv.getItem(53).getType()) {
						int level = inv.getItem(53).getEnchantmentLevel(Enchantment.DURABILITY);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						if (e.isLeftClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.DURABILITY) < 1) {

								inv.setItem(31, Namer.setLore(unbreaking, loreUp));
								inv.getItem(31).setAmount(1);

								inv.getItem(53).addEnchantment(Enchantment.DURABILITY, 1);
								e.setCancelled(true);
							} else {

								if (level < 3) {
									inv.setItem(31, Namer.setLore(unbreaking, loreUp));
									inv.getItem(31).setAmount(level + 1);

									inv.getItem(53).addEnchantment(Enchantment.DURABILITY,
											level + 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}
						else if (e.isRightClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.DURABILITY) == 1) {

								inv.setItem(31, Namer.setLore(unbreaking, lore0));
								inv.getItem(31).setAmount(1);

								inv.getItem(53).removeEnchantment(Enchantment.DURABILITY);
								e.setCancelled(true);
							} else {

								if (level < 4 && level > 1) {
									inv.setItem(31, Namer.setLore(unbreaking, loreDown));
									inv.getItem(31).setAmount(level - 1);

									inv.getItem(53).addEnchantment(Enchantment.DURABILITY,
											level - 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}

					} else {
						e.setCancelled(true);
					}

				}
				else if (e.getSlot() == 32) {
					// Fortune is capped at 3. Example: level 3 and a right click gives 2 with two
					// items.
					if (inv.getItem(27).getType() == inv.getItem(53).getType()) {
						int level = inv.getItem(53).getEnchantmentLevel(
								Enchantment.LOOT_BONUS_BLOCKS);
						String loreUp[] = { "Level " + (level + 1) };
						String loreDown[] = { "Level " + (level - 1) };

						if (e.isLeftClick()) {
							if (inv.getItem(53).getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) < 1) {

								inv.setItem(32, Namer.setLore(fortune, loreUp));
								inv.getItem(32).setAmount(1);

								inv.getItem(53).addEnchantment(Enchantment.LOOT_BONUS_BLOCKS,
										1);
								e.setCancelled(true);
							} else {

								if (level < 3) {
									inv.setItem(32, Namer.setLore(fortune, loreUp));
									inv.getItem(32).setAmount(level + 1);

									inv.getItem(53).addEnchantment(
											Enchantment.LOOT_BONUS_BLOCKS, level + 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}
						else if (e.isRightClick()) {

							if (inv.getItem(53).getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 1) {
								inv.setItem(32, Namer.setLore(fortune, lore0));
								inv.getItem(32).setAmount(1);

								inv.getItem(53).removeEnchantment(Enchantment.LOOT_BONUS_BLOCKS);
								e.setCancelled(true);
							} else {

								if (level < 4 && level > 1) {
									inv.setItem(32, Namer.setLore(fortune, loreDown));
									inv.getItem(32).setAmount(level - 1);

									inv.getItem(53).addEnchantment(
											Enchantment.LOOT_BONUS_BLOCKS, level - 1);
									e.setCancelled(true);
								} else {
									e.setCancelled(true);
								}

							}
						}

					} else {
						e.setCancelled(true);
					}

				}
				else if (e.getSlot() == 51) {

					// Trash. A click while holding something deletes it by replacing the cursor
					// with air, then resyncs the client and plays a sound. The item is not put
					// anywhere else, so what was held is gone. With an empty cursor the click is
					// only cancelled.
					if (e.getCursor().getType() != Material.AIR) {
						e.setCancelled(true);
						e.setCursor(air);
						// Pushes the server's inventory state to the client, so the cursor it
						// shows matches the cleared one.
						p.updateInventory();
						p.playSound(p.getLocation(), Sound.ENDERMAN_DEATH, 1, 1);
					} else {
						e.setCancelled(true);
					}

				}

				else if (e.getSlot() == 52) {
					// Reset replaces the preview with a fresh single stack of the same type. This
					// strips every enchantment, and because the type is kept, the category guards
					// still match. Every button shown goes back to level 0, a single item.
					e.setCancelled(true);

					Material itemInUse = inv.getItem(53).getType();
					// The new stack takes only the type, so a sword or bow preview also loses the
					// label it got from cloning its icon.
					inv.setItem(53, new ItemStack(itemInUse, 1));
					// Covers slots 2 to 32 but skips columns 0 and 1, which hold the pickers and
					// separators. For example 11 % 9 = 2 is kept, while 18 % 9 = 0 and 19 % 9 = 1
					// are skipped. Empty slots are left alone, so only the buttons of the category
					// on screen change.
					for (int slot = 2; slot < 33; slot++) {
						if (slot % 9 > 1 && inv.getItem(slot) != null) {
							inv.setItem(slot, Namer.setLore(inv.getItem(slot), lore0));
							inv.getItem(slot).setAmount(1);
						}
					}

				}

				else {
					// Any other slot in the box is cancelled and the client resynced. This
					// includes the separators, empty cells and the fall-through from the material
					// buttons and slot 0, so the client does not keep a picture of an item that
					// moved.
					e.setCancelled(true);
					p.updateInventory();
				}

			}
			else if (e.getSlot() == 53) {

				// The preview. With an empty cursor the click is cancelled and a clone of the
				// preview goes onto the cursor. The player takes a copy, while slot 53 keeps the
				// item and its enchantments for further edits.
				if (e.getCursor().getType() == Material.AIR) {
					e.setCancelled(true);

					e.setCursor(e.getCurrentItem().clone());

					p.playSound(p.getLocation(), Sound.NOTE_PIANO, 2, 6);
				} else {
					// A held item is never dropped into the preview; the click is only cancelled.
					e.setCancelled(true);
				}
			}
			else if (e.isShiftClick()) {

				// A shift-click in the player's own inventory would move items into the box, so it
				// is cancelled. Other clicks there run as normal.
				e.setCancelled(true);

			}

		}
	}
}
