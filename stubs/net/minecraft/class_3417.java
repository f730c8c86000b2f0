// Stand-in for Minecraft's SoundEvents (class_3417).
package net.minecraft;

/**
 * Plain values here; Minecraft registers each in its sound event registry.
 */
public final class class_3417 {
	public static final class_3414 field_14588 = new class_3414("entity.wither.shoot");
	public static final class_3414 field_14879 = new class_3414("entity.enderman.teleport");
	public static final class_3414 field_15081 = new class_3414("block.glass.break");
	public static final class_6880<class_3414> field_15150 = new class_6880<>(new class_3414("item.shield.block"));
	public static final class_6880<class_3414> field_15152 = new class_6880<>(new class_3414("entity.generic.explode"));
	public static final class_3414 field_23116 = new class_3414("block.respawn_anchor.charge");
	public static final class_6880<class_3414> field_23117 = new class_6880<>(new class_3414("block.respawn_anchor.deplete"));
	public static final class_3414 field_26979 = new class_3414("block.amethyst_block.break");
	public static final class_3414 field_26980 = new class_3414("block.amethyst_block.chime");
	public static final class_3414 field_38830 = new class_3414("entity.warden.sonic_boom");
}
