/*
 * Adds enchanted-book pools to three loot tables while they are built. The MODIFY callback
 * compares each table key with three class_39 constants; any other table is left unchanged. A
 * matching table gets one extra pool per enchantment, each with its own chance condition, so the
 * books are decided separately and several can appear together.
 */
package smol.amethyst;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_109;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_219;
import net.minecraft.class_39;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_77;
import net.minecraft.class_7924;

public class BetterAmethystLootTables {

	public static void register() {
		LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
			// enchantReg is fetched for every table, but method_46747 is only called for the three
			// matching keys.
			class_7225.class_7226<class_1887> enchantReg = registries.method_46762(class_7924.field_41265);

			// Enchanted books added to selected chest loot tables
			if (key.equals(class_39.field_356)) {
				addBook(tableBuilder, registries, enchantReg.method_46747(BetterAmethystEnchantments.RESONANCE), 0.35f);
				addBook(tableBuilder, registries, enchantReg.method_46747(BetterAmethystEnchantments.CRYSTALLIZE), 0.35f);
				addBook(tableBuilder, registries, enchantReg.method_46747(BetterAmethystEnchantments.CURSE_OF_BINDING_SOULS), 0.15f);
			} else if (key.equals(class_39.field_38438)) {
				addBook(tableBuilder, registries, enchantReg.method_46747(BetterAmethystEnchantments.ECHO_STRIKE), 0.4f);
				addBook(tableBuilder, registries, enchantReg.method_46747(BetterAmethystEnchantments.VIBRATION_CLOAK), 0.4f);
			} else if (key.equals(class_39.field_683)) {
				addBook(tableBuilder, registries, enchantReg.method_46747(BetterAmethystEnchantments.AMETHYST_WARD), 0.3f);
				addBook(tableBuilder, registries, enchantReg.method_46747(BetterAmethystEnchantments.REFLECTIVE_SHELL), 0.3f);
			}
		});
	}

	/**
	 * Each call appends a separate pool: rolls from class_44.method_32448(1.0f), a condition from
	 * class_219.method_932 with the given chance, and one class_1802.field_8598 entry whose
	 * method_438 function is built with class_109.method_489(registries).method_25992 for exactly
	 * this enchantment.
	 */
	private static void addBook(class_52.class_53 tableBuilder,
								class_7225.class_7874 registries,
								class_6880<class_1887> enchantment,
								float chance) {
		tableBuilder.method_336(class_55.method_347()
				.method_352(class_44.method_32448(1.0f))
				.method_356(class_219.method_932(chance))
				.method_351(class_77.method_411(class_1802.field_8598)
						.method_438(class_109.method_489(registries)
								.method_25992(enchantment))));
	}
}
