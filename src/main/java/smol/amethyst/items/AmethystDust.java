/*
 * An edible item whose settings get a food component and a consumable component. The consumable
 * applies three effects lasting 600, 500 and 600 ticks with amplifiers 1, 1 and 0, each paired
 * with 1.0f.
 */
package smol.amethyst.items;

import net.minecraft.class_10124;
import net.minecraft.class_10132;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

public class AmethystDust extends class_1792 {

	private static final class_4174 FOOD_COMPONENT = new class_4174.class_4175()
		.method_19238(2)
		.method_19237(0.2f)
		.method_19240()
		.method_19242();

	private static final class_10124 CONSUMABLE_COMPONENT = class_10124.method_62850()
		.method_62852(1.6f)
		.method_62854(new class_10132(new class_1293(class_1294.field_5904, 600, 1), 1.0f))
		.method_62854(new class_10132(new class_1293(class_1294.field_5910, 500, 1), 1.0f))
		.method_62854(new class_10132(new class_1293(class_1294.field_5912, 600, 0), 1.0f))
		.method_62851();

	public AmethystDust(class_1792.class_1793 settings) {
		super(settings
			.method_57349(class_9334.field_50075, FOOD_COMPONENT)
			.method_57349(class_9334.field_53964, CONSUMABLE_COMPONENT));
	}
}
