// Stand-in for Minecraft's ItemCooldownManager (class_1796): ticks left per item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts down cooldown ticks per item and drops entries that reach zero.
 */
public class class_1796 {
	private final Map<class_1792, Integer> cooldowns = new HashMap<>();

	public void method_62835(class_1799 stack, int ticks) {
		cooldowns.put(stack.method_7909(), ticks);
	}

	public boolean isCoolingDown(class_1799 stack) {
		return cooldowns.containsKey(stack.method_7909());
	}

	void tick() {
		cooldowns.replaceAll((item, ticks) -> ticks - 1);
		cooldowns.values().removeIf(ticks -> ticks <= 0);
	}
}
