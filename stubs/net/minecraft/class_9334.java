// Stand-in for Minecraft's DataComponentTypes (class_9334).
package net.minecraft;

/**
 * Keys here are bare ids, not registered component types.
 */
public final class class_9334 {
	public static final class_9331<class_9279> field_49628 = new class_9331<>("custom_data");
	public static final class_9331<class_9290> field_49632 = new class_9331<>("lore");
	public static final class_9331<class_4174> field_50075 = new class_9331<>("food");
	public static final class_9331<class_10124> field_53964 = new class_9331<>("consumable");
}
