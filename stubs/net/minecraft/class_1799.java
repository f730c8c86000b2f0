// Stand-in for Minecraft's ItemStack (class_1799): an item, a count, data components, enchantments and damage.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Copies its item's default components on creation; damage past the maximum uses up one count.
 */
public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	final Map<class_9331<?>, Object> components;
	final Map<class_6880<class_1887>, Integer> enchantments = new HashMap<>();
	private final class_1792 item;
	private int count;
	private int damage;

	public class_1799(class_1792 item) {
		this(item, 1);
	}

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
		components = item == null ? new HashMap<>() : new HashMap<>(item.components);
	}

	public class_1792 method_7909() {
		return item;
	}

	public int method_7947() {
		return count;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public void method_7934(int amount) {
		count -= amount;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(class_9331<T> type) {
		return (T) components.get(type);
	}

	public <T> T method_58695(class_9331<T> type, T fallback) {
		T value = get(type);
		return value != null ? value : fallback;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<T> type, T value) {
		return (T) components.put(type, value);
	}

	public void addEnchantment(class_6880<class_1887> enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public boolean method_7963() {
		return !method_7960() && item.maxDamage > 0;
	}

	public int getDamage() {
		return damage;
	}

	/**
	 * The break item is ignored here, and so is Unbreaking; a broken stack loses one count and
	 * keeps its item.
	 */
	public class_1799 method_60986(int amount, class_1792 breakItem, class_1309 entity, class_1304 slot) {
		if (method_7963()) {
			damage += amount;
			if (damage >= item.maxDamage) {
				method_7934(1);
				damage = 0;
			}
		}
		return this;
	}

	public class_2561 method_7964() {
		return item.getName();
	}

	/** The lines the host shows under the name: the item's own, then the lore. */
	public List<class_2561> getTooltip() {
		List<class_2561> lines = new ArrayList<>();
		item.method_67187(this, class_1792.class_9635.DEFAULT, class_10712.DEFAULT, lines::add, class_1836.BASIC);
		class_9290 lore = get(class_9334.field_49632);
		if (lore != null) {
			lines.addAll(lore.lines());
		}
		return lines;
	}

	public class_1799 method_7972() {
		class_1799 copy = new class_1799(item, count);
		copy.components.putAll(components);
		copy.enchantments.putAll(enchantments);
		copy.damage = damage;
		return copy;
	}

	public static boolean method_7973(class_1799 a, class_1799 b) {
		return a.item == b.item && a.count == b.count && a.damage == b.damage && a.components.equals(b.components) && a.enchantments.equals(b.enchantments);
	}
}
