/*
 * Checks where the mod's items appear in creative groups and which enchanted books it adds to
 * chest loot tables. shown maps a group's display stacks to their items in order, and vanilla
 * looks a group up by key. books reads each pool after the first into a map from enchantment key
 * to that pool's chance. The loot test also rolls one table 200 times from a fixed seed to check
 * the book count and levels.
 */
package smol.amethyst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_39;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import static smol.amethyst.BetterAmethystItems.*;

class GroupsAndLootTest extends ModTest {
	private static List<class_1792> shown(class_1761 group) {
		return group.getDisplayStacks().stream().map(class_1799::method_7909).toList();
	}

	private static class_1761 vanilla(class_5321<class_1761> key) {
		return class_7923.field_44687.method_29107(key);
	}

	@Test
	void groupsListTheModsItems() {
		class_1761 group = class_7923.field_44687.method_63535(class_2960.method_60655("better-amethyst", "general"));
		// The mod's group lists all eight items in this order, with the refined crystal as icon.
		// Each vanilla group below lists only the items named for it, in order.
		assertEquals(List.of(AMETHYST_DUST, AMETHYST_CARROT, REFINED_AMETHYST_CRYSTAL, VIBRATION_DETECTOR, AMETHYST_MIRROR,
				CRYSTALLINE_ANCHOR, AMETHYST_LANTERN, AMETHYST_GAUNTLET), shown(group));
		assertEquals(REFINED_AMETHYST_CRYSTAL, group.getIcon().method_7909());
		assertEquals("Better Amethyst", group.getDisplayName().getString());
		assertEquals(List.of(AMETHYST_DUST), shown(vanilla(class_7706.field_41062)));
		assertEquals(List.of(AMETHYST_CARROT), shown(vanilla(class_7706.field_41061)));
		assertEquals(List.of(REFINED_AMETHYST_CRYSTAL, VIBRATION_DETECTOR, AMETHYST_MIRROR, CRYSTALLINE_ANCHOR, AMETHYST_LANTERN),
				shown(vanilla(class_7706.field_41060)));
		assertEquals(List.of(AMETHYST_GAUNTLET), shown(vanilla(class_7706.field_40202)));
	}

	private Map<class_5321<class_1887>, Float> books(class_5321<class_52> table) {
		var enchantments = server.registries.method_30530(class_7924.field_41265);
		List<class_55> pools = server.lootTables.get(table).pools;
		// Pool 0 is skipped and each later pool must have one entry whose first function's first
		// option is the enchantment, with the chance in its first condition. Collectors.toMap
		// throws on a repeated key, so one enchantment in two pools of a table would fail here.
		return pools.subList(1, pools.size()).stream().collect(Collectors.toMap(
				pool -> class_5321.method_29179(class_7924.field_41265, enchantments.method_10221(pool.entries.get(0).functions.get(0).options.get(0).comp_349())),
				pool -> pool.conditions.get(0).chance()));
	}

	@Test
	void chestLootGainsEnchantedBooks() {
		assertEquals(Map.of(BetterAmethystEnchantments.RESONANCE, 0.35F, BetterAmethystEnchantments.CRYSTALLIZE, 0.35F,
				BetterAmethystEnchantments.CURSE_OF_BINDING_SOULS, 0.15F), books(class_39.field_356));
		assertEquals(Map.of(BetterAmethystEnchantments.ECHO_STRIKE, 0.4F, BetterAmethystEnchantments.VIBRATION_CLOAK, 0.4F), books(class_39.field_38438));
		assertEquals(Map.of(BetterAmethystEnchantments.AMETHYST_WARD, 0.3F, BetterAmethystEnchantments.REFLECTIVE_SHELL, 0.3F), books(class_39.field_683));
		// DESERT_PYRAMID_CHEST keeps its single pool, so no books are added to it.
		assertEquals(1, server.lootTables.get(class_39.DESERT_PYRAMID_CHEST).pools.size());

		class_5819 random = new class_5819();
		random.setSeed(1);
		int books = 0;
		class_6880<class_1887> echoStrike = server.registries.method_30530(class_7924.field_41265).method_46747(BetterAmethystEnchantments.ECHO_STRIKE);
		// Each of the two field_38438 pools passes at 0.4, so 200 rolls give about 2 x 0.4 x 200 =
		// 160 books from them. The bounds 100 and 220 leave room for chance, and each echo strike
		// level found must be 0 to 3.
		for (int i = 0; i < 200; i++) {
			for (class_1799 stack : server.lootTables.get(class_39.field_38438).roll(random)) {
				if (stack.method_7909() == class_1802.field_8598) {
					books++;
					int level = net.minecraft.class_1890.method_8225(echoStrike, stack);
					assertTrue(level >= 0 && level <= 3);
				}
			}
		}
		assertTrue(books > 100 && books < 220, "books: " + books);
	}
}
