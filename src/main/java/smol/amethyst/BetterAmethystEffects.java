/*
 * Registers three status effects in class_7923.field_41174 under the mod namespace and keeps the
 * returned class_6880 handles, which the potion definitions use. Registration happens when the
 * class loads; initialize has an empty body and only serves to trigger that load from
 * onInitialize.
 */
package smol.amethyst;

import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import smol.amethyst.effects.SimpleStatusEffect;

public class BetterAmethystEffects {
	public static final class_6880<class_1291> ECHO = class_2378.method_47985(
			class_7923.field_41174,
			class_2960.method_60655(BetterAmethyst.MOD_ID, "echo"),
			new SimpleStatusEffect(class_4081.field_18271, 0x9B59B6)
	);

	public static final class_6880<class_1291> SHATTER = class_2378.method_47985(
			class_7923.field_41174,
			class_2960.method_60655(BetterAmethyst.MOD_ID, "shatter"),
			new SimpleStatusEffect(class_4081.field_18272, 0xB22222)
	);

	/**
	 * SOULLESS also attaches two attribute modifiers, each with its own mod-namespaced id: -10.0
	 * with operation field_6328 on field_23716 and -0.3 with operation field_6331 on field_23719,
	 * so the two values are applied through different operations.
	 */
	public static final class_6880<class_1291> SOULLESS = class_2378.method_47985(
			class_7923.field_41174,
			class_2960.method_60655(BetterAmethyst.MOD_ID, "soulless"),
			new SimpleStatusEffect(class_4081.field_18272, 0x4A4458)
					.method_5566(class_5134.field_23716,
							class_2960.method_60655(BetterAmethyst.MOD_ID, "soulless_health"),
							-10.0, class_1322.class_1323.field_6328)
					.method_5566(class_5134.field_23719,
							class_2960.method_60655(BetterAmethyst.MOD_ID, "soulless_speed"),
							-0.3, class_1322.class_1323.field_6331)
	);

	public static void initialize() {
	}
}
