// Stand-in for Minecraft's ItemEntry (class_77): one item, changed by loot functions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries carry no weight here, so class_55 picks them evenly, while Minecraft weights entries
 * (default weight 1).
 */
public class class_77 {
	public final class_1792 item;
	public final List<class_109> functions = new ArrayList<>();

	private class_77(class_1792 item) {
		this.item = item;
	}

	public static class_77 method_411(class_1792 item) {
		return new class_77(item);
	}

	public class_77 method_438(class_109 function) {
		functions.add(function);
		return this;
	}

	class_1799 create(class_5819 random) {
		class_1799 stack = new class_1799(item);
		functions.forEach(f -> f.apply(stack, random));
		return stack;
	}
}
