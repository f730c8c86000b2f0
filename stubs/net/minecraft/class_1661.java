// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots (the selected hotbar slot is the main hand), then feet, legs, chest, head and the off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
	private final class_1799[] slots = new class_1799[41];
	public int selected;

	public class_1661() {
		Arrays.fill(slots, class_1799.field_8037);
	}

	int indexOf(class_1304 slot) {
		return switch (slot) {
			case field_6173 -> selected;
			case field_6171 -> 40;
			default -> 34 + slot.ordinal();
		};
	}

	class_1304 slotAt(int index) {
		for (class_1304 slot : class_1304.values()) {
			if (indexOf(slot) == index) {
				return slot;
			}
		}
		return null;
	}

	public int method_5439() {
		return slots.length;
	}

	public class_1799 method_5438(int slot) {
		return slots[slot];
	}

	public void method_5447(int slot, class_1799 stack) {
		slots[slot] = stack;
	}
}
