// Stand-in for Minecraft's StatusEffects (class_1294): the vanilla effects the mod names, registered.
package net.minecraft;

/**
 * Only five vanilla effects are registered here; Minecraft registers many more.
 */
public final class class_1294 {
	public static final class_6880<class_1291> field_5904 = register("speed", class_4081.field_18271, 0x33EBFF);
	public static final class_6880<class_1291> field_5909 = register("slowness", class_4081.field_18272, 0x8BAFE0);
	public static final class_6880<class_1291> field_5901 = register("mining_fatigue", class_4081.field_18272, 0x4A4217);
	public static final class_6880<class_1291> field_5910 = register("strength", class_4081.field_18271, 0xFFC700);
	public static final class_6880<class_1291> field_5912 = register("glowing", class_4081.field_18273, 0x94A061);

	private static class_6880<class_1291> register(String id, class_4081 category, int color) {
		return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("minecraft", id), new class_1291(category, color));
	}
}
