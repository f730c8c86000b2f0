// Stand-in for Minecraft's DamageTypes (class_8111): damage type keys.
package net.minecraft;

/**
 * Damage-type keys, each named by its path under minecraft:damage_type.
 */
public final class class_8111 {
	public static final class_5321<?> field_44869 = of("generic_kill");
	public static final class_5321<?> field_42347 = of("out_of_world");
	public static final class_5321<?> PLAYER_ATTACK = of("player_attack");
	public static final class_5321<?> SONIC_BOOM = of("sonic_boom");
	public static final class_5321<?> MAGIC = of("magic");
	public static final class_5321<?> GENERIC = of("generic");
	public static final class_5321<?> ARROW = of("arrow");

	private static class_5321<?> of(String path) {
		return new class_5321<>(class_2960.method_60655("minecraft", "damage_type"), class_2960.method_60655("minecraft", path));
	}
}
