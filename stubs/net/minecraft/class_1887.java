// Stand-in for Minecraft's Enchantment (class_1887): only its highest level, read from the definition file.
package net.minecraft;

public class class_1887 {
	public final int maxLevel;

	public class_1887(int maxLevel) {
		this.maxLevel = maxLevel;
	}
}
