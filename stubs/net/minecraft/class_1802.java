// Stand-in for Minecraft's Items (class_1802): the vanilla items the mod and the host name, and item registration.
package net.minecraft;

import java.util.function.Function;

/**
 * Registers the named vanilla items under the minecraft namespace, setting each settings' key
 * before the item is built.
 */
public final class class_1802 {
	public static final class_1792 field_27063 = vanilla("amethyst_shard", new class_1792.class_1793());
	public static final class_1792 field_38746 = vanilla("echo_shard", new class_1792.class_1793());
	public static final class_1792 field_8598 = vanilla("enchanted_book", new class_1792.class_1793().method_7889(1));
	public static final class_1792 field_8620 = vanilla("iron_ingot", new class_1792.class_1793());
	public static final class_1792 IRON_SWORD = vanilla("iron_sword", new class_1792.class_1793().method_7889(1).maxDamage(250));
	public static final class_1792 IRON_CHESTPLATE = vanilla("iron_chestplate", new class_1792.class_1793().method_7889(1).maxDamage(240));
	public static final class_1792 IRON_HELMET = vanilla("iron_helmet", new class_1792.class_1793().method_7889(1).maxDamage(165));

	private static class_1792 vanilla(String path, class_1792.class_1793 settings) {
		return method_51348(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", path)), class_1792::new, settings);
	}

	public static class_1792 method_51348(class_5321<class_1792> key, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
		settings.key = key;
		return class_2378.method_10230(class_7923.ITEM, key.value(), factory.apply(settings));
	}
}
