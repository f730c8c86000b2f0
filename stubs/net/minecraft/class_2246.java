// Stand-in for Minecraft's Blocks (class_2246).
package net.minecraft;

public final class class_2246 {
	public static final class_2248 field_27159 = new class_2248();
}
