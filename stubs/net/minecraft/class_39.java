// Stand-in for Minecraft's LootTables (class_39): keys of the chest tables the stand-in server loads.
package net.minecraft;

import java.util.List;

/**
 * Only these four keys exist here; Minecraft's LootTables holds many more.
 */
public final class class_39 {
	public static final class_5321<class_52> field_356 = chest("simple_dungeon");
	public static final class_5321<class_52> field_38438 = chest("ancient_city");
	public static final class_5321<class_52> field_683 = chest("stronghold_library");
	public static final class_5321<class_52> DESERT_PYRAMID_CHEST = chest("desert_pyramid");
	public static final List<class_5321<class_52>> CHESTS = List.of(field_356, field_38438, field_683, DESERT_PYRAMID_CHEST);

	private static class_5321<class_52> chest(String name) {
		return class_5321.method_29179(class_7924.LOOT_TABLE, class_2960.method_60655("minecraft", "chests/" + name));
	}
}
