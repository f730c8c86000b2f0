// Stand-in for Minecraft's DamageSources (class_8109).
package net.minecraft;

public class class_8109 {
	public class_1282 method_48802(class_1657 player) {
		return new class_1282(class_8111.PLAYER_ATTACK, player, player);
	}

	public class_1282 method_48821(class_1297 attacker) {
		return new class_1282(class_8111.SONIC_BOOM, attacker, attacker);
	}

	public class_1282 method_48831() {
		return new class_1282(class_8111.MAGIC, null, null);
	}
}
