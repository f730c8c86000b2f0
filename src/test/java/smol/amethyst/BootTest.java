/*
 * Checks that starting the mod fills the registries: eight named items and no other item under the
 * better-amethyst namespace, three entries in field_41174, two in field_41179 and one group in
 * field_44687. It then gives a spawned zombie class_1294.field_5912 at amplifier 1, expects
 * method_22861 to return 0x0D9B8A, and runs one tick, which must finish without an exception.
 */
package smol.amethyst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

class BootTest extends ModTest {
	@Test
	void bootRegistersContentAndAppliesMixins() {
		for (String item : new String[] {"amethyst_dust", "refined_amethyst_crystal", "vibration_detector", "amethyst_carrot",
				"amethyst_gauntlet", "amethyst_lantern", "amethyst_mirror", "crystalline_anchor"}) {
			class_1792 registered = class_7923.ITEM.method_63535(class_2960.method_60655("better-amethyst", item));
			assertNotNull(registered, item);
		}
		// The count of 8 must match the array above, so a ninth item registered under the
		// namespace fails this line until it is also listed there.
		assertEquals(8, class_7923.ITEM.values().stream().filter(i -> class_7923.ITEM.method_10221(i).namespace().equals("better-amethyst")).count());
		for (String effect : new String[] {"echo", "shatter", "soulless"}) {
			assertNotNull(class_7923.field_41174.method_63535(class_2960.method_60655("better-amethyst", effect)), effect);
		}
		assertNotNull(class_7923.field_41179.method_63535(class_2960.method_60655("better-amethyst", "echo")));
		assertNotNull(class_7923.field_41179.method_63535(class_2960.method_60655("better-amethyst", "shatter")));
		assertNotNull(class_7923.field_44687.method_63535(class_2960.method_60655("better-amethyst", "general")));

		class_1309 zombie = spawn(class_1299.ZOMBIE, 0, 64, 0);
		zombie.method_6092(new class_1293(class_1294.field_5912, 100, 1));
		assertEquals(0x0D9B8A, zombie.method_22861());
		tick(1);
	}
}
