/*
 * Registers two potions in class_7923.field_41179, each wrapping one class_1293 of the matching
 * mod effect: ECHO with 900 and 0, SHATTER with 400 and 0. It also adds brewing recipes that
 * produce each one from class_1847.field_8999 with a different class_1802 item.
 * registerBrewingRecipes only registers a callback on the Fabric BUILD event; the recipes are
 * added when that event fires with a builder.
 */
package smol.amethyst;

import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.minecraft.class_1293;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1847;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class BetterAmethystPotions {

	public static final class_6880<class_1842> ECHO = class_2378.method_47985(
			class_7923.field_41179,
			class_2960.method_60655(BetterAmethyst.MOD_ID, "echo"),
			new class_1842("echo",
					new class_1293(BetterAmethystEffects.ECHO, 900, 0)
			)
	);

	public static final class_6880<class_1842> SHATTER = class_2378.method_47985(
			class_7923.field_41179,
			class_2960.method_60655(BetterAmethyst.MOD_ID, "shatter"),
			new class_1842("shatter",
					new class_1293(BetterAmethystEffects.SHATTER, 400, 0)
			)
	);

	public static void registerBrewingRecipes() {
		FabricBrewingRecipeRegistryBuilder.BUILD.register(builder -> {
			// base potion, ingredient, result potion
			builder.method_59705(class_1847.field_8999, class_1802.field_38746, ECHO);
			builder.method_59705(class_1847.field_8999, class_1802.field_8620, SHATTER);
		});
	}
}
