// Stand-in for Minecraft's Item (class_1792), its Settings (class_1793) and TooltipContext (class_9635): default components and the hooks items override.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Takes its components, stack size, durability and translation key from settings, which the
 * registration helper fills with the key first; the hooks do nothing by default.
 */
public class class_1792 {
	final Map<class_9331<?>, Object> components;
	public final int maxCount, maxDamage;
	private final String translationKey;

	public class_1792(class_1793 settings) {
		components = settings.components;
		maxCount = settings.maxCount;
		maxDamage = settings.maxDamage;
		translationKey = "item." + settings.key.value().namespace() + "." + settings.key.value().path();
	}

	public class_2561 getName() {
		return class_2561.method_43471(translationKey);
	}

	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1269.field_5811;
	}

	public class_1269 method_7884(class_1838 context) {
		return class_1269.field_5811;
	}

	public boolean method_7886(class_1799 stack) {
		return !stack.enchantments.isEmpty();
	}

	public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
	}

	public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
	}

	/** The host's end of eating or drinking the stack: its CONSUMABLE component does the work. */
	public class_1799 finishUsing(class_1799 stack, class_1937 world, class_1309 user) {
		class_10124 consumable = stack.get(class_9334.field_53964);
		return consumable == null ? stack : consumable.finish(world, user, stack);
	}

	public static class class_1793 {
		final Map<class_9331<?>, Object> components = new HashMap<>();
		int maxCount = 64, maxDamage;
		class_5321<class_1792> key;

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		public class_1793 maxDamage(int maxDamage) {
			this.maxDamage = maxDamage;
			return this;
		}

		public <T> class_1793 method_57349(class_9331<T> type, T value) {
			components.put(type, value);
			return this;
		}

		public class_1793 method_19265(class_4174 food) {
			components.put(class_9334.field_50075, food);
			components.putIfAbsent(class_9334.field_53964, class_10124.method_62850().method_62851());
			return this;
		}
	}

	public enum class_9635 {
		DEFAULT
	}
}
