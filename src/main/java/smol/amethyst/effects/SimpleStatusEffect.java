package smol.amethyst.effects;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * A status effect with no behaviour of its own: the mod's handlers and mixins check for it, and its
 * attribute modifiers do the rest. It exists because class_1291's constructor is protected.
 */
public class SimpleStatusEffect extends class_1291 {
	public SimpleStatusEffect(class_4081 category, int color) {
		super(category, color);
	}
}
