// Stand-in for Minecraft's PlayerEntity (class_1657): inventory, hunger, item cooldowns, messages, attacking and using items.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
	public final List<class_2561> messages = new ArrayList<>();
	public boolean spectator;
	private final class_1661 inventory = new class_1661();
	private final class_1702 hunger = new class_1702();
	private final class_1796 cooldowns = new class_1796();

	public class_1657(class_1937 world) {
		super(class_1299.PLAYER, world);
	}

	public class_1661 method_31548() {
		return inventory;
	}

	@Override
	public class_1799 method_6118(class_1304 slot) {
		return inventory.method_5438(inventory.indexOf(slot));
	}

	@Override
	public void method_5673(class_1304 slot, class_1799 stack) {
		inventory.method_5447(inventory.indexOf(slot), stack);
	}

	public class_1702 method_7344() {
		return hunger;
	}

	public class_1796 method_7357() {
		return cooldowns;
	}

	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(message);
	}

	@Override
	public boolean method_7325() {
		return spectator;
	}

	public void method_7324(class_1297 target) {
		if (target instanceof class_1309 living && method_73183() instanceof class_3218 world) {
			living.method_64397(world, world.method_48963().method_48802(this), (float) method_45325(class_5134.field_23721));
		}
	}

	/** The host's right click with the item in that hand; nothing happens while the item cools down. */
	public class_1269 useItem(class_1268 hand) {
		return usable(hand) ? method_5998(hand).method_7909().method_7836(method_73183(), this, hand) : class_1269.field_5811;
	}

	/** The host's right click with the item in that hand on a face of a block, under the same rule. */
	public class_1269 useItemOn(class_1268 hand, class_2338 pos, class_2350 side) {
		return usable(hand) ? method_5998(hand).method_7909().method_7884(new class_1838(this, hand, pos, side)) : class_1269.field_5811;
	}

	private boolean usable(class_1268 hand) {
		class_1799 stack = method_5998(hand);
		return !stack.method_7960() && !cooldowns.isCoolingDown(stack);
	}

	@Override
	public void tick() {
		super.tick();
		cooldowns.tick();
		class_3218 world = (class_3218) method_73183();
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 stack = inventory.method_5438(i);
			if (!stack.method_7960()) {
				stack.method_7909().method_7888(stack, world, this, inventory.slotAt(i));
			}
		}
	}
}
