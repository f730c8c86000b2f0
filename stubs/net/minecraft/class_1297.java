// Stand-in for Minecraft's Entity (class_1297): position, rotation, velocity, box, flags and saved data of a thing in a world.
package net.minecraft;

import java.util.Set;
import java.util.UUID;

public class class_1297 {
	public boolean field_64356;
	public boolean sneaking, invisible, glowing, invulnerable, noGravity, customNameVisible;
	public double fallDistance;
	private final class_1299<?> type;
	private class_1937 world;
	private final UUID uuid = UUID.randomUUID();
	private final class_5819 random = new class_5819();
	private double x, y, z;
	private float yaw, pitch;
	private class_243 velocity = class_243.field_1353;
	private boolean removed;
	private class_2561 customName;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	public class_1299<?> method_5864() {
		return type;
	}

	public class_1937 method_73183() {
		return world;
	}

	public UUID method_5667() {
		return uuid;
	}

	public class_5819 method_59922() {
		return random;
	}

	public class_5455 method_56673() {
		return world.method_30349();
	}

	public class_8109 method_48923() {
		return world.method_48963();
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public class_243 method_73189() {
		return new class_243(x, y, z);
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void method_5859(double x, double y, double z) {
		method_5814(x, y, z);
	}

	/** Moves the entity into the given world, at the given spot and rotation. */
	public boolean method_48105(class_3218 world, double x, double y, double z, Set<class_2709> flags, float yaw, float pitch, boolean resetCamera) {
		// Moves this same object and ignores the flags; in Minecraft the flags make coordinates
		// relative, and a non-player entity crossing worlds is replaced by a copy.
		this.world.entities.remove(this);
		this.world = world;
		world.method_8649(this);
		method_5808(x, y, z, yaw, pitch);
		return true;
	}

	public void method_5808(double x, double y, double z, float yaw, float pitch) {
		method_5814(x, y, z);
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}

	public void method_36456(float yaw) {
		this.yaw = yaw;
	}

	public void method_36457(float pitch) {
		this.pitch = pitch;
	}

	public class_243 method_5720() {
		double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
		return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
	}

	public float method_17682() {
		return type.height;
	}

	public double method_23323(double heightScale) {
		return y + type.height * heightScale;
	}

	public class_243 method_33571() {
		return new class_243(x, y + type.height * 0.85, z);
	}

	public class_238 method_5829() {
		double half = type.width / 2;
		return new class_238(x - half, y, z - half, x + half, y + type.height, z + half);
	}

	public float method_5739(class_1297 other) {
		return (float) Math.sqrt(method_73189().squaredDistanceTo(other.method_73189()));
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_18799(class_243 velocity) {
		this.velocity = velocity;
	}

	public void method_38785() {
		fallDistance = 0;
	}

	public boolean method_5805() {
		return !removed;
	}

	public boolean method_31481() {
		return removed;
	}

	public void method_31472() {
		// Only sets the flag and leaves the entity in the world's entity list; in Minecraft,
		// removal also takes it out of the world.
		removed = true;
	}

	public boolean method_5715() {
		return sneaking;
	}

	public boolean method_7325() {
		return false;
	}

	public boolean method_5863() {
		return false;
	}

	public void method_5648(boolean invisible) {
		this.invisible = invisible;
	}

	public void method_5834(boolean glowing) {
		this.glowing = glowing;
	}

	public void method_5684(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public void method_5875(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public void method_5880(boolean visible) {
		customNameVisible = visible;
	}

	public void method_5665(class_2561 name) {
		customName = name;
	}

	public class_2561 method_5477() {
		return customName != null ? customName : type.method_5897();
	}

	public int method_22861() {
		// Always white here; Minecraft uses the team's colour when the entity has a team.
		return 0xFFFFFF;
	}

	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		return false;
	}

	public boolean method_5662(class_11362 view) {
		writeData(view.method_71475());
		return true;
	}

	protected void writeData(class_2487 nbt) {
		// Only the custom name is saved here; Minecraft also saves position, motion, rotation,
		// UUID and more.
		if (customName != null) {
			nbt.method_10582("CustomName", customName.getString());
		}
	}

	protected void readData(class_2487 nbt) {
		if (nbt.method_10545("CustomName")) {
			customName = class_2561.method_43470(nbt.method_68564("CustomName", ""));
		}
	}

	public void tick() {
	}
}
