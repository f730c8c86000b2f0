/*
 * Defines registry keys for seven enchantments in the mod namespace, plus helpers that read their
 * level from items. The keys are only identifiers; the enchantments are looked up at call time
 * through the entity's registry access, so data that lacks a key gives level 0 rather than an
 * error.
 */
package smol.amethyst;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

public class BetterAmethystEnchantments {

	public static final class_5321<class_1887> RESONANCE = of("resonance");
	public static final class_5321<class_1887> CRYSTALLIZE = of("crystallize");
	public static final class_5321<class_1887> ECHO_STRIKE = of("echo_strike");
	public static final class_5321<class_1887> AMETHYST_WARD = of("amethyst_ward");
	public static final class_5321<class_1887> VIBRATION_CLOAK = of("vibration_cloak");
	public static final class_5321<class_1887> REFLECTIVE_SHELL = of("reflective_shell");
	public static final class_5321<class_1887> CURSE_OF_BINDING_SOULS = of("curse_of_binding_souls");

	private static class_5321<class_1887> of(String path) {
		return class_5321.method_29179(class_7924.field_41265,
				class_2960.method_60655(BetterAmethyst.MOD_ID, path));
	}

	public static int getLevel(class_5321<class_1887> key, class_1799 stack,
							   class_1309 entity) {
		class_2378<class_1887> registry =
				entity.method_56673().method_30530(class_7924.field_41265);
		class_1887 enchantment = registry.method_29107(key);
		// A key with no registry entry returns 0 here instead of passing null to the entry and
		// level lookups.
		if (enchantment == null) return 0;
		class_6880<class_1887> entry = registry.method_47983(enchantment);
		return class_1890.method_8225(entry, stack);
	}

	/**
	 * Takes the highest level across every class_1304 slot, not a sum: level 2 in one slot and 3
	 * in another returns 3, and no matching slot returns 0.
	 */
	public static int getEquipmentLevel(class_5321<class_1887> key,
										class_1309 entity) {
		int max = 0;
		for (class_1304 slot : class_1304.values()) {
			int level = getLevel(key, entity.method_6118(slot), entity);
			if (level > max) max = level;
		}
		return max;
	}
}
