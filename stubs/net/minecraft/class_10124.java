// Stand-in for Minecraft's ConsumableComponent (class_10124) and its Builder (class_10125): eating time and what eating does.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_10124(float consumeSeconds, List<class_10132> onConsumeEffects) {
	public static class_10125 method_62850() {
		return new class_10125();
	}

	/** Feeds a player from the FOOD component, applies the effects and uses one item up. */
	public class_1799 finish(class_1937 world, class_1309 user, class_1799 stack) {
		class_4174 food = stack.get(class_9334.field_50075);
		if (food != null && user instanceof class_1657 player) {
			player.method_7344().eat(food);
		}
		for (class_10132 effect : onConsumeEffects) {
			if (user.method_59922().method_43057() < effect.probability()) {
				effect.effects().forEach(e -> user.method_6092(new class_1293(e)));
			}
		}
		stack.method_7934(1);
		return stack;
	}

	public static class class_10125 {
		private float consumeSeconds = 1.6F;
		private final List<class_10132> effects = new ArrayList<>();

		public class_10125 method_62852(float seconds) {
			consumeSeconds = seconds;
			return this;
		}

		public class_10125 method_62854(class_10132 effect) {
			effects.add(effect);
			return this;
		}

		public class_10124 method_62851() {
			return new class_10124(consumeSeconds, List.copyOf(effects));
		}
	}
}
