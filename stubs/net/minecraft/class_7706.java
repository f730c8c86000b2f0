// Stand-in for Minecraft's ItemGroups (class_7706): the vanilla groups the mod adds to, registered empty.
package net.minecraft;

public final class class_7706 {
	public static final class_5321<class_1761> field_40202 = register("combat");
	public static final class_5321<class_1761> field_41060 = register("tools_and_utilities");
	public static final class_5321<class_1761> field_41061 = register("food_and_drinks");
	public static final class_5321<class_1761> field_41062 = register("ingredients");

	private static class_5321<class_1761> register(String path) {
		class_2960 id = class_2960.method_60655("minecraft", path);
		// Minecraft names two of these itemGroup.tools and itemGroup.foodAndDrink instead.
		class_2378.method_10230(class_7923.field_44687, id, new class_1761.class_7913().method_47321(class_2561.method_43471("itemGroup." + path)).method_47324());
		return class_5321.method_29179(class_7924.ITEM_GROUP, id);
	}
}
