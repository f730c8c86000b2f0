/*
 * Drives each of the mod's items through a test player: eating the two foods, dashing with the
 * refined crystal, sneaking with the vibration detector, firing the gauntlet, and reading every
 * item's tooltip. Most tests equip the item in field_6173, call useItem or finishUsing, and then
 * read positions, velocities, effects, hunger values or packets sent on field_13987. Cooldowns are
 * checked by using an item again before and after a set number of ticks.
 */
package smol.amethyst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_10124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_3222;
import net.minecraft.class_4174;
import net.minecraft.class_8113;
import net.minecraft.class_9334;

class ItemsTest extends ModTest {
	private static final class_1268 HAND = class_1268.field_5808;

	/**
	 * Sets method_7580 to 10 and method_7581 to 0, so the food tests can read exact gains: dust
	 * brings them to 12 and 0.8, the carrot to 16 and 9.6.
	 */
	private class_3222 hungryPlayer() {
		class_3222 player = player(0, 64, 0);
		player.method_7344().method_7580(10);
		player.method_7344().method_7581(0);
		return player;
	}

	@Test
	void eatingDustFeedsAndGivesItsEffects() {
		class_3222 player = hungryPlayer();
		class_1799 dust = equip(player, class_1304.field_6173, BetterAmethystItems.AMETHYST_DUST);
		class_4174 food = dust.method_58695(class_9334.field_50075, null);
		assertTrue(food.canAlwaysEat());
		assertEquals(1.6F, dust.method_58695(class_9334.field_53964, (class_10124) null).consumeSeconds());

		dust.method_7909().finishUsing(dust, world, player);
		assertEquals(12, player.method_7344().method_7586());
		assertEquals(0.8F, player.method_7344().method_7589(), 1e-6);
		// The three effects have amplifier and duration 1/600, 1/500 and 0/600, and eating uses up
		// the one-item stack.
		assertEffect(player, class_1294.field_5904, 1, 600);
		assertEffect(player, class_1294.field_5910, 1, 500);
		assertEffect(player, class_1294.field_5912, 0, 600);
		assertTrue(dust.method_7960());
	}

	@Test
	void eatingCarrotFeedsOnly() {
		class_3222 player = hungryPlayer();
		class_1799 carrot = equip(player, class_1304.field_6173, BetterAmethystItems.AMETHYST_CARROT);
		carrot.method_7909().finishUsing(carrot, world, player);
		assertEquals(16, player.method_7344().method_7586());
		assertEquals(9.6F, player.method_7344().method_7589(), 1e-5);
		// Unlike the dust, the carrot adds no effects at all.
		assertTrue(player.method_6026().isEmpty());
	}

	@Test
	void crystalDashesAlongTheLookAndCoolsDown() {
		class_3222 player = player(0, 64, 0);
		// From velocity (1, 0.4, 0), one dash moves the player 5 blocks along z and leaves
		// velocity (0.8, 0.35, 1.2), with y written as 0.2 + 0.15. The first packet sent must be a
		// class_2743.
		player.method_18799(new class_243(1, 0.4, 0));
		equip(player, class_1304.field_6173, BetterAmethystItems.REFINED_AMETHYST_CRYSTAL);
		assertEquals(class_1269.field_5812, player.useItem(HAND));
		assertEquals(5, player.method_23321(), 1e-9);
		assertEquals(0.8, player.method_18798().field_1352, 1e-9);
		assertEquals(0.2 + 0.15, player.method_18798().field_1351, 1e-9);
		assertEquals(1.2, player.method_18798().field_1350, 1e-9);
		assertTrue(player.field_64356);
		assertInstanceOf(class_2743.class, player.field_13987.sent.get(0));

		// A second use straight away returns field_5811 and leaves the player at z 5, so the
		// crystal is cooling down.
		assertEquals(class_1269.field_5811, player.useItem(HAND));
		assertEquals(5, player.method_23321(), 1e-9);
		tick(60);
		// After 60 ticks the crystal can be used again. The block at z 9 stands in the next
		// 5-block dash, which stops at 8.5 instead of 10.
		world.solidBlocks.add(new class_2338(0, 64, 9));
		assertEquals(class_1269.field_5812, player.useItem(HAND));
		assertEquals(8.5, player.method_23321(), 1e-9);
	}

	@Test
	void crystalLiftsUpwardLooks() {
		class_3222 player = player(0, 64, 0);
		// Pitch -30 looks upward, and the expected y velocity is 0.5 x 0.6 + 0.15 = 0.45, where
		// 0.5 is the sine of 30 degrees and 0.15 is the same amount the level dash adds.
		player.method_36457(-30);
		equip(player, class_1304.field_6173, BetterAmethystItems.REFINED_AMETHYST_CRYSTAL);
		player.useItem(HAND);
		assertEquals(0.5 * 0.6 + 0.15, player.method_18798().field_1351, 1e-6);
	}

	@Test
	void detectorMakesNearbyEntitiesGlowWhileSneaking() {
		class_3222 player = player(0, 64, 0);
		class_1309 near = spawn(class_1299.ZOMBIE, 10, 64, 0);
		class_1309 far = spawn(class_1299.COW, 30, 64, 0);
		equip(player, class_1304.field_6173, BetterAmethystItems.VIBRATION_DETECTOR);
		// While the player is not sneaking, one tick gives near nothing.
		tick(1);
		assertNull(near.method_6112(class_1294.field_5912));

		player.sneaking = true;
		tick(1);
		// After a sneaking tick, near at 10 blocks has field_5912 at amplifier 1 with 19 ticks
		// left. far at 30 blocks and the player himself get nothing.
		assertEquals(1, near.method_6112(class_1294.field_5912).method_5578());
		assertEquals(19, near.method_6112(class_1294.field_5912).method_5584());
		assertNull(far.method_6112(class_1294.field_5912));
		assertNull(player.method_6112(class_1294.field_5912));
	}

	@Test
	void detectorInTheInventoryDoesNothing() {
		class_3222 player = player(0, 64, 0);
		class_1309 near = spawn(class_1299.ZOMBIE, 10, 64, 0);
		// With the detector held only in inventory slot 9, sneaking gives near nothing.
		player.method_31548().method_5447(9, new class_1799(BetterAmethystItems.VIBRATION_DETECTOR));
		player.sneaking = true;
		tick(1);
		assertNull(near.method_6112(class_1294.field_5912));
	}

	@Test
	void glowingTwoGivesTheSculkColour() {
		class_1309 zombie = spawn(class_1299.ZOMBIE, 0, 64, 0);
		assertEquals(0xFFFFFF, zombie.method_22861());
		// Amplifier 0 keeps 0xFFFFFF, the value a zombie has with no effect; only amplifier 1
		// changes it to 0x0D9B8A.
		zombie.method_6092(new class_1293(class_1294.field_5912, 100, 0));
		assertEquals(0xFFFFFF, zombie.method_22861());
		zombie.method_6092(new class_1293(class_1294.field_5912, 100, 1));
		assertEquals(0x0D9B8A, zombie.method_22861());
	}

	@Test
	void gauntletHitsTheFirstEntityOnTheRayAndDrawsABeam() {
		class_3222 player = player(0, 64, 0);
		class_1309 target = spawn(class_1299.ZOMBIE, 0, 64, 20);
		class_1309 behind = spawn(class_1299.ZOMBIE, 0, 64, 30);
		equip(player, class_1304.field_6173, BetterAmethystItems.AMETHYST_GAUNTLET);
		assertEquals(class_1269.field_5812, player.useItem(HAND));
		// target at 20 blocks takes 15.3 and is given z velocity 9, while behind at 30 stays at
		// 20, so only the first entity on the ray is hit.
		assertEquals(20 - 15.3F, target.method_6032(), 1e-5);
		assertEquals(20, behind.method_6032());
		assertEquals(9, target.method_18798().field_1350, 1e-9);

		class_8113.class_8115 beam = (class_8113.class_8115) world.entities.stream().filter(e -> e instanceof class_8113.class_8115).findFirst().orElseThrow();
		// The beam's z scale is 60.5. It is still present after 39 ticks and removed on the 40th.
		assertEquals(60.5F, beam.transformation.scale().z);
		tick(39);
		assertFalse(beam.method_31481());
		tick(1);
		assertTrue(beam.method_31481());
	}

	@Test
	void gauntletCoolsDownAfterAMiss() {
		class_3222 player = player(0, 64, 0);
		equip(player, class_1304.field_6173, BetterAmethystItems.AMETHYST_GAUNTLET);
		// A use with nothing in line still starts the cooldown. 74 ticks later the gauntlet
		// refuses with field_5811, and after one more tick it fires and hits the zombie placed
		// after the miss.
		assertEquals(class_1269.field_5812, player.useItem(HAND));
		class_1309 target = spawn(class_1299.ZOMBIE, 0, 64, 20);
		tick(74);
		assertEquals(class_1269.field_5811, player.useItem(HAND));
		tick(1);
		player.useItem(HAND);
		assertEquals(20 - 15.3F, target.method_6032(), 1e-5);
	}

	@Test
	void itemsShowTheirLoreAndTooltips() {
		// Multi-line tooltips compare as lines joined by \n. The new lantern, mirror and anchor
		// stacks carry no data, so they show their empty states.
		assertEquals("Quickens and strengthens whoever eats it", text(new class_1799(BetterAmethystItems.AMETHYST_DUST).getTooltip()));
		assertEquals("Dashes you forward where you look", text(new class_1799(BetterAmethystItems.REFINED_AMETHYST_CRYSTAL).getTooltip()));
		assertEquals("Sneak while holding it to reveal nearby creatures", text(new class_1799(BetterAmethystItems.VIBRATION_DETECTOR).getTooltip()));
		assertEquals("Fires a sonic beam at what you aim at", text(new class_1799(BetterAmethystItems.AMETHYST_GAUNTLET).getTooltip()));
		assertEquals("Empty", text(new class_1799(BetterAmethystItems.AMETHYST_LANTERN).getTooltip()));
		assertEquals("No entity linked\nRight-click a mob to link", text(new class_1799(BetterAmethystItems.AMETHYST_MIRROR).getTooltip()));
		assertEquals("Not set\nRight-click to save your state", text(new class_1799(BetterAmethystItems.CRYSTALLINE_ANCHOR).getTooltip()));
	}

	/**
	 * Reads the amplifier and duration of what method_6112 returns. The detector tests show that
	 * it gives null for a missing effect, and then this helper throws instead of reporting a
	 * mismatch.
	 */
	private static void assertEffect(class_1309 entity, net.minecraft.class_6880<net.minecraft.class_1291> effect, int amplifier, int duration) {
		class_1293 instance = entity.method_6112(effect);
		assertEquals(amplifier, instance.method_5578());
		assertEquals(duration, instance.method_5584());
	}
}
