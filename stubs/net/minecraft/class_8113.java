// Stand-in for Minecraft's DisplayEntity (class_8113) and its BlockDisplayEntity (class_8115).
package net.minecraft;

/**
 * These setters only store plain fields, unlike Minecraft, which writes tracked entity data.
 */
public class class_8113 extends class_1297 {
	public class_4590 transformation;
	public class_8104 brightness;

	public class_8113(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	public void method_48849(class_4590 transformation) {
		this.transformation = transformation;
	}

	public void method_48846(class_8104 brightness) {
		this.brightness = brightness;
	}

	public static class class_8115 extends class_8113 {
		public class_2680 blockState;

		public class_8115(class_1299<?> type, class_1937 world) {
			super(type, world);
		}

		public void method_48883(class_2680 state) {
			blockState = state;
		}
	}
}
