/*
 * Drives the EnchantBox plug-in end to end through a StandInServer, comparing lines of the
 * printout that each text action returns. Each test starts a server over a fresh temporary folder
 * and sends actions such as "/enchantbox", "click 2" or "right 11". The helpers parse that
 * printout: shown picks one labelled line, buttons sums up the button levels, and climb with
 * expectLevel walks one button past its cap and back below zero. Tests that keep one server rely
 * on the box staying as the earlier actions left it, so the order of actions within a test
 * matters.
 */
package me.valderio.EnchantBox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Each test loads the plug-in through its plugin.yml into the stand-in server, as a server does,
 * and reads what the player would see after each action.
 */
class EnchantBoxTest {

	/**
	 * The slots that can hold an enchant button, as the level tests below click them: 2–7 for
	 * armour, 11–16 for swords, 20–23 for bows and 29–32 for tools.
	 */
	private static final int[] BUTTONS = { 2, 3, 4, 5, 6, 7, 11, 12, 13, 14, 15, 16, 20, 21, 22, 23,
			29, 30, 31, 32 };

	/**
	 * JUnit makes a new empty folder for each test, so a server starts with no
	 * plugins/EnchantBox/config.yml unless the test writes one first.
	 */
	@TempDir
	File dir;

	private StandInServer start() throws Exception {
		// The plug-in is read from the compiled classes, so target/classes must be built before
		// the tests run; dir is the server's folder, under which the config test expects
		// plugins/EnchantBox/config.yml.
		return new StandInServer(new File("target/classes"), dir);
	}

	/** Does the actions in turn and returns the printout after the last. */
	private static String act(StandInServer server, String... actions) {
		// Starts empty so that a call with no actions returns "" rather than null.
		String out = "";
		for (String action : actions) {
			// Each printout replaces the one before, so only the last is returned, though every
			// action still changes the server's state.
			out = server.act(action);
		}
		return out;
	}

	/** What the printout shows under this label, such as "box 53" or "cursor", or null. */
	private static String shown(String out, String label) {
		for (String line : out.split("\n")) {
			// The ": " right after the label keeps "box 5" from matching a "box 53: ..." line; for
			// "box 53: DIAMOND_CHESTPLATE x1" and label "box 53" the result is "DIAMOND_CHESTPLATE
			// x1".
			if (line.startsWith(label + ": ")) {
				return line.substring(label.length() + 2);
			}
		}
		// Null where no line has the label, which tests use to check that a slot or the cursor is
		// empty.
		return null;
	}

	/** The enchant buttons that the box shows, each as slot:level from its lore, such as "2:0 3:1". */
	private static String buttons(String out) {
		StringBuilder shown = new StringBuilder();
		for (int slot : BUTTONS) {
			// String.valueOf turns a missing slot into "null", which holds no "[Level n]" and is
			// skipped instead of throwing; the pattern reads one digit, enough for the caps of at
			// most 5 used here.
			Matcher lore = Pattern.compile("\\[Level (\\d)\\]").matcher(String.valueOf(shown(out, "box " + slot)));
			if (lore.find()) {
				// A space goes before every entry but the first, so lore "[Level 0]" in slots 2
				// and 3 gives "2:0 3:0".
				shown.append(shown.length() == 0 ? "" : " ").append(slot).append(':').append(lore.group(1));
			}
		}
		return shown.toString();
	}

	/**
	 * Left-clicks the button up to its cap and once more, then right-clicks it down to 0 and once
	 * more, checking after each click the preview's level and the button's count and lore.
	 */
	private static void climb(StandInServer server, int slot, String enchantment, String icon, int cap) {
		for (int click = 1; click <= cap + 1; click++) {
			// With cap 4 the left clicks expect 1, 2, 3, 4 and 4 again, so the last click checks
			// that the level stops at the cap.
			expectLevel(server.act("click " + slot), slot, enchantment, icon, Math.min(click, cap));
		}
		for (int level = cap - 1; level >= -1; level--) {
			// From cap 4 the right clicks expect 3, 2, 1, 0 and 0 again, the -1 clamped by
			// Math.max, so the last click checks the level never drops below 0; the button is left
			// at 0 for the next climb.
			expectLevel(server.act("right " + slot), slot, enchantment, icon, Math.max(level, 0));
		}
	}

	/** icon is the button's type and name, such as ENCHANTED_BOOK "SMITE". */
	private static void expectLevel(String out, int slot, String enchantment, String icon, int level) {
		// The limit of 2 keeps a name with spaces, such as "BLAST PROTECTION", whole after the
		// type.
		String[] button = icon.split(" ", 2);
		// The stack count shows the level but is never less than one, so levels 0 and 1 both read
		// x1; SMITE at level 3 must read ENCHANTED_BOOK x3 "SMITE" [Level 3].
		assertEquals(button[0] + " x" + Math.max(level, 1) + " " + button[1] + " [Level " + level + "]",
				shown(out, "box " + slot));
		// The leading space keeps " KNOCKBACK=" from matching inside "ARROW_KNOCKBACK=".
		Matcher preview = Pattern.compile(" " + enchantment + "=(\\d)").matcher(shown(out, "box 53"));
		// An enchantment missing from the preview counts as level 0, and the failure message is
		// the whole preview line.
		assertEquals(level, preview.find() ? Integer.parseInt(preview.group(1)) : 0, shown(out, "box 53"));
	}

	@Test
	void enablingWritesTheConfigAndTheCommandOpensTheDiamondLayout() throws Exception {
		StandInServer server = start();
		assertTrue(new File(dir, "plugins/EnchantBox/config.yml").isFile());
		// A sender that is not a player gets only the refusal line.
		assertEquals("console: Only players can open the Enchant Box.\n", server.act("console enchantbox"));

		// Only filled slots are printed, in slot order, and the printout ends with a newline; the
		// preview in slot 53 starts as a chestplate with no name or enchantment.
		assertEquals(String.join("\n",
				"box 0: DIAMOND_CHESTPLATE x1 \"ARMORS\"",
				"box 1: SLIME_BALL x1 \"\"",
				"box 2: ENCHANTED_BOOK x1 \"PROTECTION\" [Level 0]",
				"box 3: ENCHANTED_BOOK x1 \"BLAST PROTECTION\" [Level 0]",
				"box 4: ENCHANTED_BOOK x1 \"PROJECTILE PROTECTION\" [Level 0]",
				"box 5: ENCHANTED_BOOK x1 \"FIRE PROTECTION\" [Level 0]",
				"box 9: DIAMOND_SWORD x1 \"SWORDS\"",
				"box 10: SLIME_BALL x1 \"\"",
				"box 18: BOW x1 \"BOWS\"",
				"box 19: SLIME_BALL x1 \"\"",
				"box 27: DIAMOND_PICKAXE x1 \"TOOLS\"",
				"box 28: SLIME_BALL x1 \"\"",
				"box 45: DIAMOND_BLOCK x1 \"Material Diamond\"",
				"box 46: GOLD_BLOCK x1 \"Material Gold\"",
				"box 47: IRON_BLOCK x1 \"Material Iron\"",
				"box 48: COBBLESTONE x1 \"Material Stone/Leather\"",
				"box 49: WOOD x1 \"Material Wood/Leather\"",
				"box 51: BUCKET x1 \"Trash\"",
				"box 52: ENCHANTMENT_TABLE x1 \"Reset Enchantements\"",
				"box 53: DIAMOND_CHESTPLATE x1", ""), server.act("/enchantbox"));
	}

	@Test
	void aButtonTakesItsIconFromTheConfigInThePluginFolder() throws Exception {
		File config = new File(dir, "plugins/EnchantBox/config.yml");
		config.getParentFile().mkdirs();
		String defaults = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")),
				StandardCharsets.UTF_8);
		// Writing the config before the server starts means saveDefaultConfig finds a file and
		// leaves it in place.
		Files.write(config.toPath(),
				defaults.replace("\nProtection: 403", "\nProtection: 57").getBytes(StandardCharsets.UTF_8));

		String out = start().act("/enchantbox");
		assertEquals("DIAMOND_BLOCK x1 \"PROTECTION\" [Level 0]", shown(out, "box 2"));
	}

	@Test
	void theMaterialPickerSetsTheSelectorsAndAPlainPreviewAndResetsTheButtons() throws Exception {
		StandInServer server = start();
		// Each entry holds the material slot, the armour prefix and the sword and tool prefix;
		// slots 48 and 49 give leather armour but stone or wood weapons.
		String[] materials = { "45 DIAMOND DIAMOND", "46 GOLD GOLD", "47 IRON IRON", "48 LEATHER STONE",
				"49 LEATHER WOOD" };
		for (String picked : materials) {
			String[] material = picked.split(" ");
			// Before the pick: each category's buttons in turn, the first of them raised.
			for (int selector : new int[] { 0, 9, 18, 27 }) {
				// Selector + 2 is that category's first button (2, 11, 20, 29), so the preview and
				// buttons differ from the defaults before the material click, and the assertions
				// show that the pick resets them.
				String out = act(server, "/enchantbox", "click " + selector, "click " + (selector + 2),
						"click " + material[0]);
				assertEquals(material[1] + "_CHESTPLATE x1 \"ARMORS\"", shown(out, "box 0"));
				assertEquals(material[2] + "_SWORD x1 \"SWORDS\"", shown(out, "box 9"));
				assertEquals(material[2] + "_PICKAXE x1 \"TOOLS\"", shown(out, "box 27"));
				assertEquals(material[1] + "_CHESTPLATE x1", shown(out, "box 53"));
				assertEquals("2:0 3:0 4:0 5:0", buttons(out));
			}
		}
	}

	@Test
	void theArmourSelectorCyclesThePiecesWithTheirOwnButtons() throws Exception {
		StandInServer server = start();
		// Each row holds the piece after one more click on 0, then the expected slots 6 and 7,
		// with null meaning empty: from a chestplate the order runs helmet, boots, leggings,
		// chestplate.
		String[][] cycle = { { "HELMET", "GLASS_BOTTLE x1 \"RESPIRATION\" [Level 0]",
				"WATER_LILY x1 \"AQUA AFFINITY\" [Level 0]" },
				{ "BOOTS", "FEATHER x1 \"FEATHER PROTECTION\" [Level 0]", null }, { "LEGGINGS", null, null },
				{ "CHESTPLATE", null, null } };
		for (String picked : new String[] { "45 DIAMOND", "46 GOLD", "47 IRON", "49 LEATHER" }) {
			String[] material = picked.split(" ");
			act(server, "/enchantbox", "click " + material[0]);
			for (String[] piece : cycle) {
				// Raising Protection before each switch checks that changing the piece sets slot 2
				// back to level 0.
				String out = act(server, "click 2", "click 0");
				String type = material[1] + "_" + piece[0];
				assertEquals(type + " x1 \"ARMORS\"", shown(out, "box 0"));
				assertEquals(type + " x1", shown(out, "box 53"));
				assertEquals("ENCHANTED_BOOK x1 \"PROTECTION\" [Level 0]", shown(out, "box 2"));
				assertEquals(piece[1], shown(out, "box 6"));
				assertEquals(piece[2], shown(out, "box 7"));
			}
		}
	}

	@Test
	void theSwordAndBowSelectorsShowOnlyTheirButtonsAndCopyTheirIconIntoThePreview() throws Exception {
		StandInServer server = start();
		String[][] selectors = { { "9", "11:0 12:0 13:0 14:0 15:0 16:0", "DIAMOND_SWORD x1 \"SWORDS\"" },
				{ "18", "20:0 21:0 22:0 23:0", "BOW x1 \"BOWS\"" } };
		for (String[] selector : selectors) {
			for (int before : new int[] { 0, 9, 18, 27 }) {
				String out = act(server, "/enchantbox", "click " + before, "click " + (before + 2),
						"click " + selector[0]);
				assertEquals(selector[1], buttons(out));
				assertEquals(selector[2], shown(out, "box 53"));
			}
		}
	}

	@Test
	void theToolSelectorCyclesPickaxeSpadeAxeWithinTheMaterial() throws Exception {
		StandInServer server = start();
		String[] materials = { "45 DIAMOND", "46 GOLD", "47 IRON", "48 STONE", "49 WOOD" };
		for (int i = 0; i < materials.length; i++) {
			String[] material = materials[i].split(" ");
			// Another category's buttons show before the first click on 27.
			act(server, "/enchantbox", "click " + material[0], "click " + 9 * (i % 3));
			for (String tool : new String[] { "SPADE", "AXE", "PICKAXE" }) {
				// Raising Efficiency before each click on 27 checks that changing the tool resets
				// it; the tool runs spade, axe, then pickaxe again.
				String out = act(server, "click 29", "click 27");
				assertEquals(material[1] + "_" + tool + " x1 \"TOOLS\"", shown(out, "box 27"));
				assertEquals(material[1] + "_" + tool + " x1", shown(out, "box 53"));
				assertEquals("29:0 30:0 31:0 32:0", buttons(out));
			}
		}
	}

	@Test
	void armourButtonsStepTheirLevelWithinTheirCaps() throws Exception {
		StandInServer server = start();
		server.act("/enchantbox");
		climb(server, 2, "PROTECTION_ENVIRONMENTAL", "ENCHANTED_BOOK \"PROTECTION\"", 4);
		climb(server, 3, "PROTECTION_EXPLOSIONS", "ENCHANTED_BOOK \"BLAST PROTECTION\"", 4);
		climb(server, 4, "PROTECTION_PROJECTILE", "ENCHANTED_BOOK \"PROJECTILE PROTECTION\"", 4);
		climb(server, 5, "PROTECTION_FIRE", "ENCHANTED_BOOK \"FIRE PROTECTION\"", 4);
		// Each click on 0 moves to the next piece: first the helmet, for Respiration and Aqua
		// Affinity, then the boots, where slot 6 holds Feather Protection.
		server.act("click 0");
		climb(server, 6, "OXYGEN", "GLASS_BOTTLE \"RESPIRATION\"", 3);
		climb(server, 7, "WATER_WORKER", "WATER_LILY \"AQUA AFFINITY\"", 1);
		server.act("click 0");
		climb(server, 6, "PROTECTION_FALL", "FEATHER \"FEATHER PROTECTION\"", 4);
	}

	@Test
	void swordButtonsStepTheirLevelWithinTheirCaps() throws Exception {
		StandInServer server = start();
		act(server, "/enchantbox", "click 9");
		climb(server, 11, "DAMAGE_ALL", "ENCHANTED_BOOK \"SHARPNESS\"", 5);
		climb(server, 12, "DAMAGE_UNDEAD", "ENCHANTED_BOOK \"SMITE\"", 5);
		climb(server, 13, "DAMAGE_ARTHROPODS", "ENCHANTED_BOOK \"BANE OF ARTHROPODS\"", 5);
		climb(server, 14, "KNOCKBACK", "ENCHANTED_BOOK \"KNOCKBACK\"", 2);
		climb(server, 15, "FIRE_ASPECT", "ENCHANTED_BOOK \"FIRE ASPECT\"", 2);
		climb(server, 16, "LOOT_BONUS_MOBS", "ENCHANTED_BOOK \"LOOTING\"", 3);
	}

	@Test
	void bowButtonsStepTheirLevelWithinTheirCaps() throws Exception {
		StandInServer server = start();
		act(server, "/enchantbox", "click 18");
		climb(server, 20, "ARROW_DAMAGE", "ENCHANTED_BOOK \"POWER\"", 4);
		climb(server, 21, "ARROW_KNOCKBACK", "ENCHANTED_BOOK \"PUNCH\"", 2);
		climb(server, 22, "ARROW_FIRE", "ENCHANTED_BOOK \"FLAME\"", 1);
		climb(server, 23, "ARROW_INFINITE", "ENCHANTED_BOOK \"INFINITY\"", 1);
	}

	@Test
	void toolButtonsStepTheirLevelWithinTheirCaps() throws Exception {
		StandInServer server = start();
		act(server, "/enchantbox", "click 27");
		climb(server, 29, "DIG_SPEED", "ENCHANTED_BOOK \"EFFICIENCY\"", 5);
		climb(server, 30, "SILK_TOUCH", "ENCHANTED_BOOK \"SILK TOUCH\"", 1);
		climb(server, 31, "DURABILITY", "ENCHANTED_BOOK \"UNBREAKING\"", 3);
		climb(server, 32, "LOOT_BONUS_BLOCKS", "ENCHANTED_BOOK \"FORTUNE\"", 3);
	}

	@Test
	void thePreviewIsTakenAsACopyThatGoesIntoTheInventory() throws Exception {
		StandInServer server = start();
		String preview = "DIAMOND_CHESTPLATE x1 PROTECTION_ENVIRONMENTAL=1";
		String out = act(server, "/enchantbox", "click 2", "click 53");
		assertEquals("NOTE_PIANO", shown(out, "sound"));
		assertEquals(preview, shown(out, "cursor"));
		// The cursor and the box show the same item, so taking the preview leaves it in the box.
		assertEquals(preview, shown(out, "box 53"));

		// Raw slot 60 lies past the 54 box slots, so it is slot 6 (60 − 54) of the player's own
		// inventory, where the carried item is put down.
		out = server.act("click 60");
		assertEquals(preview, shown(out, "inventory 6"));
		assertNull(shown(out, "cursor"));
	}

	@Test
	void theTrashDestroysTheItemOnTheCursor() throws Exception {
		StandInServer server = start();
		// Slot 53 puts the preview on the cursor and slot 51 then destroys it, while the bucket
		// stays in place.
		String out = act(server, "/enchantbox", "click 53", "click 51");
		assertEquals("ENDERMAN_DEATH", shown(out, "sound"));
		assertNull(shown(out, "cursor"));
		assertEquals("BUCKET x1 \"Trash\"", shown(out, "box 51"));
	}

	@Test
	void resetStripsTheEnchantmentsAndKeepsTheType() throws Exception {
		StandInServer server = start();
		// Sharpness and Knockback are raised, then slot 52 clears them; clicking Smite next shows
		// that neither comes back.
		String out = act(server, "/enchantbox", "click 9", "click 11", "click 14", "click 52");
		assertEquals("DIAMOND_SWORD x1", shown(out, "box 53"));
		assertEquals("DIAMOND_SWORD x1 DAMAGE_UNDEAD=1", shown(server.act("click 12"), "box 53"));
	}

	@Test
	void aButtonOfAnotherCategoryThanThePreviewRefusesTheClick() throws Exception {
		StandInServer server = start();
		server.act("give BOW");
		// Raw slot 54 is the first slot below the box; it holds the given bow, which goes onto the
		// cursor.
		String holding = act(server, "/enchantbox", "click 54");
		for (int slot : new int[] { 11, 20, 29 }) {
			// An unchanged printout, cursor included, means the click had no effect.
			assertEquals(holding, server.act("click " + slot));
		}
		holding = server.act("click 9");
		assertEquals(holding, server.act("click 2"));
	}

	@Test
	void clicksThatWouldMoveItemsAreRefused() throws Exception {
		StandInServer server = start();
		server.act("give BOW");
		String empty = server.act("/enchantbox");
		// The third argument names the click that failed; with an empty cursor, clicking the trash
		// or the slime ball or shift-clicking the bow changes nothing.
		for (String click : new String[] { "click 51", "click 1", "shift 54" }) {
			assertEquals(empty, server.act(click), click);
		}
		String holding = server.act("click 54");
		assertEquals("BOW x1", shown(holding, "cursor"));
		// With the bow on the cursor, the preview slot, empty slot 50, the slime ball and slots 6
		// and 7 must all refuse it, so nothing can be put into the box.
		for (String click : new String[] { "click 53", "click 50", "click 1", "click 6", "click 7" }) {
			assertEquals(holding, server.act(click), click);
		}
	}
}
