// Stand-in for Minecraft's ServerWorld (class_3218): the server side world.
package net.minecraft;

public class class_3218 extends class_1937 {
	public class_3218(class_5455 registries) {
		super(registries);
	}

	public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(particle);
		return count;
	}
}
