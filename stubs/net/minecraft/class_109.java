// Stand-in for Minecraft's EnchantRandomlyLootFunction (class_109): one of its options at a random level.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_109 {
	public final List<class_6880<class_1887>> options = new ArrayList<>();

	public static class_109 method_489(class_7225.class_7874 registries) {
		return new class_109();
	}

	public class_109 method_25992(class_6880<class_1887> enchantment) {
		options.add(enchantment);
		return this;
	}

	void apply(class_1799 stack, class_5819 random) {
		class_6880<class_1887> enchantment = options.get(random.nextInt(options.size()));
		// Books are not turned into enchanted books here, unlike Minecraft.
		stack.addEnchantment(enchantment, 1 + random.nextInt(enchantment.comp_349().maxLevel));
	}
}
