// Stand-in for Minecraft's GameEvent (class_5712).
package net.minecraft;

public record class_5712(String id) {
	public static final class_6880<class_5712> STEP = new class_6880<>(new class_5712("step"));
}
