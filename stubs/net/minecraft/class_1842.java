// Stand-in for Minecraft's Potion (class_1842): a name and its effects.
package net.minecraft;

import java.util.List;

public class class_1842 {
	public final String name;
	public final List<class_1293> effects;

	public class_1842(String name, class_1293... effects) {
		this.name = name;
		this.effects = List.of(effects);
	}
}
