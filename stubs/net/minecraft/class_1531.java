// Stand-in for Minecraft's ArmorStandEntity (class_1531).
package net.minecraft;

public class class_1531 extends class_1309 {
	public class_1531(class_1937 world, double x, double y, double z) {
		super(class_1299.ARMOR_STAND, world);
		method_5814(x, y, z);
	}
}
