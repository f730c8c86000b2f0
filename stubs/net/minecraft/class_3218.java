// Stand-in for Minecraft's ServerWorld (class_3218): the server side world of one dimension.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	private final MinecraftServer server;

	public class_3218(MinecraftServer server, String dimension) {
		super(server.registries, class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", dimension)));
		this.server = server;
	}

	public MinecraftServer method_8503() {
		return server;
	}

	/**
	 * Returns count; Minecraft returns how many players received the particles.
	 */
	public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(particle);
		return count;
	}
}
