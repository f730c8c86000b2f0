/*
 * Mod entry point that wires the mod's content into Fabric events. onInitialize first forces item
 * registration, then appends those items to four existing creative tab entry lists, hooks three
 * handlers onto the end of every server tick, and adds a death callback. Effects, brewing recipes
 * and loot table changes are set up after that, and a log line marks completion. The called
 * classes hold all the state; this class only connects them to events.
 */
package smol.amethyst;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_7706;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import smol.amethyst.enchantments.CurseHandler;
import smol.amethyst.enchantments.EchoStrikeHandler;
import smol.amethyst.items.AmethystMirror;
import smol.amethyst.items.BeamEntityManager;

public class BetterAmethyst implements ModInitializer {
	public static final String MOD_ID = "better-amethyst";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Touching BetterAmethystItems runs its static initialisers, which register every item
		// field, so the tab callbacks below find registered items.
		BetterAmethystItems.initialize();

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062)
				.register(entries -> entries.method_45421(BetterAmethystItems.AMETHYST_DUST));

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061)
				.register(entries -> entries.method_45421(BetterAmethystItems.AMETHYST_CARROT));

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
				.register(entries -> {
					entries.method_45421(BetterAmethystItems.REFINED_AMETHYST_CRYSTAL);
					entries.method_45421(BetterAmethystItems.VIBRATION_DETECTOR);
					entries.method_45421(BetterAmethystItems.AMETHYST_MIRROR);
					entries.method_45421(BetterAmethystItems.CRYSTALLINE_ANCHOR);
					entries.method_45421(BetterAmethystItems.AMETHYST_LANTERN);
				});

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
				.register(entries -> entries.method_45421(BetterAmethystItems.AMETHYST_GAUNTLET));

		// Echo Strike tick
		ServerTickEvents.END_SERVER_TICK.register(EchoStrikeHandler::tick);

		// Beam entity tick
		ServerTickEvents.END_SERVER_TICK.register(BeamEntityManager::tick);

		// Mirror spectating tick
		ServerTickEvents.END_SERVER_TICK.register(AmethystMirror::tick);

		// Curse of Binding Souls
		ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damageSource, damageAmount) -> {
			// ALLOW_DEATH fires for every living entity; only class_1657 instances whose world is
			// a class_3218 reach CurseHandler, and all others fall straight through to the return.
			if (entity instanceof class_1657 player) {
				class_1937 world = entity.method_73183();
				if (world instanceof class_3218 serverWorld) {
					CurseHandler.onPlayerDeath(player, serverWorld);
				}
			}
			return true; // always allow death
		});

		// Effects are loaded before potions because the potion static fields read
		// BetterAmethystEffects.ECHO and SHATTER.
		BetterAmethystEffects.initialize();
		BetterAmethystPotions.registerBrewingRecipes();
		BetterAmethystLootTables.register();

		LOGGER.info("Better Amethyst loaded.");
	}
}
