package me.valderio.EnchantBox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Each test loads the plug-in through its plugin.yml into the stand-in server, as a server does,
 * and reads what the player would see after each action.
 */
class EnchantBoxTest {

	@TempDir
	File dir;

	private StandInServer start() throws Exception {
		return new StandInServer(new File("target/classes"), dir);
	}

	/** Does the actions in turn and returns the printout after the last. */
	private static String act(StandInServer server, String... actions) {
		String out = "";
		for (String action : actions) {
			out = server.act(action);
		}
		return out;
	}

	/** What the printout shows under this label, such as "box 53" or "cursor", or null. */
	private static String shown(String out, String label) {
		for (String line : out.split("\n")) {
			if (line.startsWith(label + ": ")) {
				return line.substring(label.length() + 2);
			}
		}
		return null;
	}

	@Test
	void enablingWritesTheConfigAndTheCommandOpensTheDiamondLayout() throws Exception {
		StandInServer server = start();
		assertTrue(new File(dir, "plugins/EnchantBox/config.yml").isFile());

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
	void anEnchantButtonsStackSizeFollowsTheLevel() throws Exception {
		StandInServer server = start();
		String out = act(server, "/enchantbox", "click 3", "click 3", "click 3");
		assertEquals("DIAMOND_CHESTPLATE x1 PROTECTION_EXPLOSIONS=3", shown(out, "box 53"));
		assertEquals("ENCHANTED_BOOK x3 \"BLAST PROTECTION\" [Level 3]", shown(out, "box 3"));

		out = server.act("right 3");
		assertEquals("DIAMOND_CHESTPLATE x1 PROTECTION_EXPLOSIONS=2", shown(out, "box 53"));
		assertEquals("ENCHANTED_BOOK x2 \"BLAST PROTECTION\" [Level 2]", shown(out, "box 3"));
	}
}
