// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket (class_2743): the entity and its velocity when sent.
package net.minecraft;

public record class_2743(class_1297 entity, class_243 velocity) {
	public class_2743(class_1297 entity) {
		this(entity, entity.method_18798());
	}
}
