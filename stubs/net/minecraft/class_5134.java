// Stand-in for Minecraft's EntityAttributes (class_5134).
package net.minecraft;

/**
 * These hold only a default, while Minecraft also clamps them, for example max health to 1 through
 * 1024.
 */
public final class class_5134 {
	public static final class_6880<class_1320> field_23716 = new class_6880<>(new class_1320("max_health", 20));
	public static final class_6880<class_1320> field_23719 = new class_6880<>(new class_1320("movement_speed", 0.7));
	public static final class_6880<class_1320> field_23721 = new class_6880<>(new class_1320("attack_damage", 2));
}
