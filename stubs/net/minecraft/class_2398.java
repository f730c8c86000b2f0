// Stand-in for Minecraft's ParticleTypes (class_2398).
package net.minecraft;

/**
 * Plain named values here; Minecraft registers each in its particle type registry.
 */
public final class class_2398 {
	public static final class_2394 field_11205 = new class_2394("crit");
	public static final class_2394 field_11207 = new class_2394("end_rod");
	public static final class_2394 field_11208 = new class_2394("enchanted_hit");
	public static final class_2394 field_11215 = new class_2394("enchant");
	public static final class_2394 field_11217 = new class_2394("block");
	public static final class_2394 field_11221 = new class_2394("explosion_emitter");
	public static final class_2394 field_11236 = new class_2394("explosion");
	public static final class_2394 field_23190 = new class_2394("reverse_portal");
	public static final class_2394 field_38908 = new class_2394("sonic_boom");
}
