// Stand-in for Minecraft's Registries (class_7923): the static registries.
package net.minecraft;

public final class class_7923 {
	public static final class_2378<class_1291> field_41174 = new class_2378<>();
	public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
	public static final class_2378<class_1842> field_41179 = new class_2378<>();
	public static final class_2378<class_1761> field_44687 = new class_2378<>();
	public static final class_2378<class_1792> ITEM = new class_2378<>();
}
