/*
 * Creates and registers the mod's items as static fields when the class loads, then registers a
 * creative tab listing them. register builds a class_5321 key in the item registry from MOD_ID and
 * the path and hands key, factory and settings to class_1802.method_51348, returning the
 * registered item. Java runs static initialisers in declaration order, so every item is registered
 * before AMETHYST_GROUP. Six of the eight items pass 1 to method_7889, and four attach a lore
 * component through method_57349.
 */
package smol.amethyst;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import smol.amethyst.items.AmethystDust;
import smol.amethyst.items.AmethystGauntlet;
import smol.amethyst.items.AmethystLantern;
import smol.amethyst.items.AmethystMirror;
import smol.amethyst.items.CrystallineAnchor;
import smol.amethyst.items.RefinedAmethystCrystal;
import smol.amethyst.items.VibrationDetector;

public final class BetterAmethystItems {
	private BetterAmethystItems() {
	}

	public static class_1792 register(String path, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
		class_5321<class_1792> registryKey = class_5321.method_29179(
				class_7924.field_41197,
				class_2960.method_60655(BetterAmethyst.MOD_ID, path)
		);
		return class_1802.method_51348(registryKey, factory, settings);
	}

	/**
	 * Builds a class_9290 from an immutable one-element List holding the class_2561.method_43471
	 * text for the given key.
	 */
	private static class_9290 lore(String translationKey) {
		return new class_9290(List.of(
				class_2561.method_43471(translationKey)
		));
	}

	public static final class_1792 AMETHYST_DUST = register(
			"amethyst_dust",
			AmethystDust::new,
			new class_1792.class_1793().method_57349(class_9334.field_49632, lore("tooltip.better-amethyst.amethyst_dust"))
	);

	public static final class_1792 REFINED_AMETHYST_CRYSTAL = register(
			"refined_amethyst_crystal",
			RefinedAmethystCrystal::new,
			new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_49632, lore("tooltip.better-amethyst.refined_amethyst_crystal"))
	);

	public static final class_1792 VIBRATION_DETECTOR = register(
			"vibration_detector",
			VibrationDetector::new,
			new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_49632, lore("tooltip.better-amethyst.vibration_detector"))
	);

	/**
	 * The carrot has no custom class, using plain class_1792::new, and carries only a class_4174
	 * setting: 6 to method_19238, 0.8f to method_19237, then method_19242.
	 */
	public static final class_1792 AMETHYST_CARROT = register(
			"amethyst_carrot",
			class_1792::new,
			new class_1792.class_1793().method_19265(new class_4174.class_4175()
					.method_19238(6)
					.method_19237(0.8f)
					.method_19242())
	);

	public static final class_1792 AMETHYST_GAUNTLET = register(
			"amethyst_gauntlet",
			AmethystGauntlet::new,
			new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_49632, lore("tooltip.better-amethyst.amethyst_gauntlet"))
	);

	/**
	 * Lantern, mirror and anchor get no lore component, unlike the four items above.
	 */
	public static final class_1792 AMETHYST_LANTERN = register(
			"amethyst_lantern",
			AmethystLantern::new,
			new class_1792.class_1793().method_7889(1)
	);

	public static final class_1792 AMETHYST_MIRROR = register(
			"amethyst_mirror",
			AmethystMirror::new,
			new class_1792.class_1793().method_7889(1)
	);

	public static final class_1792 CRYSTALLINE_ANCHOR = register(
			"crystalline_anchor",
			CrystallineAnchor::new,
			new class_1792.class_1793().method_7889(1)
	);

	/**
	 * The icon supplier builds a new class_1799 of REFINED_AMETHYST_CRYSTAL each time it is
	 * called, and the entries callback lists all eight items in this tab only, separately from the
	 * insertions into existing tabs in BetterAmethyst.
	 */
	public static final class_1761 AMETHYST_GROUP = class_2378.method_10230(
			class_7923.field_44687,
			class_2960.method_60655(BetterAmethyst.MOD_ID, "general"),
			FabricItemGroup.builder()
					.method_47320(() -> new class_1799(REFINED_AMETHYST_CRYSTAL))
					.method_47321(class_2561.method_43471("itemGroup.better-amethyst.general"))
					.method_47317((displayContext, entries) -> {
						entries.method_45421(AMETHYST_DUST);
						entries.method_45421(AMETHYST_CARROT);
						entries.method_45421(REFINED_AMETHYST_CRYSTAL);
						entries.method_45421(VIBRATION_DETECTOR);
						entries.method_45421(AMETHYST_MIRROR);
						entries.method_45421(CRYSTALLINE_ANCHOR);
						entries.method_45421(AMETHYST_LANTERN);
						entries.method_45421(AMETHYST_GAUNTLET);
					})
					.method_47324()
	);

	public static void initialize() {
		// class loading registers all items
	}
}
