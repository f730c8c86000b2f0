// Stand-in for Minecraft's EnchantmentHelper (class_1890): reads a stack's enchantment levels.
package net.minecraft;

public final class class_1890 {
	public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
		return stack.method_7960() ? 0 : stack.enchantments.getOrDefault(enchantment, 0);
	}
}
