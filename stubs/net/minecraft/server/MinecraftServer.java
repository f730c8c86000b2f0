// Stand-in for Minecraft's MinecraftServer: an overworld and a nether; builds brewing recipes and chest loot tables on start, ticks its entities.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.minecraft.class_1297;
import net.minecraft.class_1802;
import net.minecraft.class_1845;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_39;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_55;
import net.minecraft.class_77;

public class MinecraftServer {
	public final class_5455 registries = new class_5455();
	public final class_3218 world = new class_3218(this, "overworld");
	public final class_3218 nether = new class_3218(this, "the_nether");
	private final List<class_3218> worlds = List.of(world, nether);
	public final Map<class_5321<class_52>, class_52> lootTables = new LinkedHashMap<>();
	public class_1845 brewing;

	public void start() {
		class_1845.class_9665 recipes = new class_1845.class_9665();
		FabricBrewingRecipeRegistryBuilder.BUILD.invoker().build(recipes);
		brewing = recipes.build();
		// Only these four chest tables are built, each from a fixed pool of two rolls of one item;
		// Minecraft loads every table from data packs before firing the modify event.
		for (class_5321<class_52> key : class_39.CHESTS) {
			class_52.class_53 builder = new class_52.class_53()
					.method_336(class_55.method_347().method_352(class_44.method_32448(2)).method_351(class_77.method_411(class_1802.field_8620)));
			LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableEvents.LootTableSource.VANILLA, registries);
			lootTables.put(key, builder.build());
		}
	}

	public class_3218 method_3847(class_5321<class_1937> key) {
		return worlds.stream().filter(w -> w.method_27983().equals(key)).findFirst().orElse(null);
	}

	public void tick() {
		for (class_3218 world : worlds) {
			for (class_1297 entity : new ArrayList<>(world.entities)) {
				if (!entity.method_31481()) {
					entity.tick();
				}
			}
			world.entities.removeIf(class_1297::method_31481);
		}
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
