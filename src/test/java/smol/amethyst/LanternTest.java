/*
 * Tests the lantern in the hand of a player at the origin. A use in the air captures nearby mobs
 * of one type into the stack's data, and a use on a block releases them. soul_count and
 * entity_type in that data hold the state, and every test reads it through data(lantern). The
 * release tests capture first, then call useItemOn and inspect the newest entries of
 * world.entities.
 */
package smol.amethyst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

class LanternTest extends ModTest {
	private static final class_1268 HAND = class_1268.field_5808;
	private final class_3222 player = player(0, 64, 0);
	/**
	 * Field initializers run in order, so player already exists when the lantern is put in its
	 * hand before each test.
	 */
	private final class_1799 lantern = equip(player, class_1304.field_6173, BetterAmethystItems.AMETHYST_LANTERN);

	@Test
	void captureStoresOneTypeAndRemovesIt() {
		class_3222 other = player(-5, 64, 0);
		class_1309 first = spawn(class_1299.ZOMBIE, 3, 64, 0);
		class_1309 second = spawn(class_1299.ZOMBIE, 0, 64, 5);
		class_1309 cow = spawn(class_1299.COW, 4, 64, 4);

		// Both zombies are taken and one type is stored, so the cow stays. The other player 5
		// blocks away is not taken but gets SOULLESS for 1200 ticks, while the user gets none.
		assertEquals(class_1269.field_5812, player.useItem(HAND));
		class_2487 nbt = data(lantern);
		assertEquals(2, nbt.method_68083("soul_count", 0));
		assertEquals("minecraft:zombie", nbt.method_68564("entity_type", ""));
		assertTrue(first.method_31481() && second.method_31481());
		assertFalse(cow.method_31481() || other.method_31481());
		assertEquals(1200, other.method_6112(BetterAmethystEffects.SOULLESS).method_5584());
		assertFalse(player.method_6059(BetterAmethystEffects.SOULLESS));
		assertEquals("§dCaptured 2 soul(s). (2/10)", player.messages.get(0).getString());
		assertEquals("Captured: entity.minecraft.zombie\nSouls: 2/10", text(lantern.getTooltip()));
	}

	@Test
	void aStoredTypeLocksTheLantern() {
		spawn(class_1299.ZOMBIE, 3, 64, 0);
		player.useItem(HAND);
		// With zombie already stored, a cow spawned later is not captured and the count stays at
		// 1.
		class_1309 cow = spawn(class_1299.COW, 4, 64, 4);
		player.useItem(HAND);
		assertFalse(cow.method_31481());
		assertEquals(1, data(lantern).method_68083("soul_count", 0));
	}

	@Test
	void aMobAbove150MaxHealthEndsTheHarvest() {
		// The warden stops the whole harvest: neither mob is taken, soul_count stays 0, the user
		// drops from 20 to 8, and 24 item entities appear.
		class_1309 warden = spawn(class_1299.WARDEN, 3, 64, 0);
		class_1309 zombie = spawn(class_1299.ZOMBIE, 0, 64, 5);
		player.useItem(HAND);
		assertFalse(warden.method_31481() || zombie.method_31481());
		assertEquals(0, data(lantern).method_68083("soul_count", 0));
		assertEquals(20 - 12, player.method_6032());
		long shards = world.entities.stream().filter(e -> e instanceof class_1542).count();
		assertEquals(24, shards);
		// Those items stay for 59 ticks and are all removed on the 60th.
		tick(59);
		assertTrue(world.entities.stream().noneMatch(class_1297::method_31481));
		tick(1);
		assertTrue(world.entities.stream().filter(e -> e instanceof class_1542).allMatch(class_1297::method_31481));
	}

	@Test
	void theLanternHoldsTenSouls() {
		// Twelve zombies stand at x -6 to 5 along z 3. The lantern takes 10 and leaves 2, and a
		// further use on a full lantern returns field_5814 with the full message.
		for (int i = 0; i < 12; i++) {
			spawn(class_1299.ZOMBIE, i - 6, 64, 3);
		}
		player.useItem(HAND);
		assertEquals(10, data(lantern).method_68083("soul_count", 0));
		assertEquals(2, world.entities.stream().filter(e -> e.method_5864() == class_1299.ZOMBIE && !e.method_31481()).count());
		assertEquals(class_1269.field_5814, player.useItem(HAND));
		assertEquals("§5The Lantern is full!", player.messages.get(1).getString());
	}

	@Test
	void releaseBringsTheNewestSoulBackNextToTheFace() {
		// A use on a block with an empty lantern does nothing and returns field_5811.
		assertEquals(class_1269.field_5811, player.useItemOn(HAND, new class_2338(0, 63, 5), class_2350.field_11036));
		class_1309 zombie = spawn(class_1299.ZOMBIE, 3, 64, 0);
		zombie.method_6033(15);
		zombie.method_5665(class_2561.method_43470("Bob"));
		spawn(class_1299.ZOMBIE, 0, 64, 3);
		player.useItem(HAND);

		// The newest soul comes out first. The unnamed zombie, spawned last, returns at 20 on the
		// block's top face at (0.5, 64, 5.5). The next release brings back Bob with the 15 health
		// and name it had when captured.
		assertEquals(class_1269.field_5812, player.useItemOn(HAND, new class_2338(0, 63, 5), class_2350.field_11036));
		class_1309 released = (class_1309) world.entities.get(world.entities.size() - 1);
		assertFalse(released.method_31481());
		assertEquals(20, released.method_6032());
		assertEquals(0.5, released.method_23317());
		assertEquals(64, released.method_23318());
		assertEquals(5.5, released.method_23321());
		assertEquals(1, data(lantern).method_68083("soul_count", 0));

		player.useItemOn(HAND, new class_2338(0, 63, 5), class_2350.field_11036);
		class_1297 bob = world.entities.get(world.entities.size() - 1);
		assertEquals(15, ((class_1309) bob).method_6032());
		assertEquals("Bob", bob.method_5477().getString());
		// A default of -1 that reads back 0 shows soul_count is written as 0 rather than removed
		// once the lantern is empty.
		assertEquals(0, data(lantern).method_68083("soul_count", -1));
	}

	@Test
	void sneakingReleasesAllSouls() {
		for (int i = 0; i < 3; i++) {
			spawn(class_1299.ZOMBIE, 3, 64, i);
		}
		player.useItem(HAND);
		int before = world.entities.size();
		player.sneaking = true;
		// Sneaking turns the use into a full release: three new entities, soul_count 0,
		// entity_type removed, and a message with the total.
		player.useItemOn(HAND, new class_2338(5, 64, 5), class_2350.field_11034);
		assertEquals(before + 3, world.entities.size());
		assertEquals(0, data(lantern).method_68083("soul_count", -1));
		assertFalse(data(lantern).method_10545("entity_type"));
		assertEquals("§dReleased all 3 soul(s).", player.messages.get(1).getString());
	}
}
