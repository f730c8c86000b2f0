// Stand-in for Minecraft's ItemUsageContext (class_1838): a player using a hand's stack on a block face.
package net.minecraft;

public class class_1838 {
	private final class_1657 player;
	private final class_1268 hand;
	private final class_2338 pos;
	private final class_2350 side;

	public class_1838(class_1657 player, class_1268 hand, class_2338 pos, class_2350 side) {
		this.player = player;
		this.hand = hand;
		this.pos = pos;
		this.side = side;
	}

	public class_1657 method_8036() {
		return player;
	}

	public class_1937 method_8045() {
		return player.method_73183();
	}

	public class_1799 method_8041() {
		return player.method_5998(hand);
	}

	public class_2338 method_8037() {
		return pos;
	}

	public class_2350 method_8038() {
		return side;
	}
}
