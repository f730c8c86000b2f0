/*
 * Exercises the mod's three effects and its brewing recipes, mostly against one zombie, target,
 * two blocks along z from the origin. The echo tests read the target's method_6032 value around
 * the 20th tick to see a repeated hit. The shatter test reads item damage, and the soulless test
 * reads method_6063 and field_23719 across the full 1200-tick duration. The brewing test compares
 * what server.brewing.brew returns with the mod's potion holders.
 */
package smol.amethyst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1847;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_8111;

class EffectsTest extends ModTest {
	/**
	 * Built as an instance field, and JUnit makes a new instance per test method, so each test
	 * gets a fresh zombie that starts at 20.
	 */
	private final class_1309 target = spawn(class_1299.ZOMBIE, 0, 64, 2);

	@Test
	void echoRepeatsAPlayersHitTwentyTicksLater() {
		class_3222 player = player(0, 64, 0);
		class_1309 second = spawn(class_1299.ZOMBIE, 0, 64, 3);
		player.method_6092(new class_1293(BetterAmethystEffects.ECHO, 900, 0));
		player.method_7324(target);
		// Raising the amplifier to 1 before the hit on second shows the scale per level. Each hit
		// took 2, so amplifier 0 repeats 2 x 0.5 = 1 and amplifier 1 repeats 2 x 0.75 = 1.5.
		player.method_6092(new class_1293(BetterAmethystEffects.ECHO, 900, 1));
		player.method_7324(second);
		// After 19 ticks nothing has landed yet; the 20th tick brings target from 18 to 17 and
		// second from 18 to 16.5.
		tick(19);
		assertEquals(18, target.method_6032());
		tick(1);
		assertEquals(18 - 2 * 0.5F, target.method_6032());
		assertEquals(18 - 2 * 0.75F, second.method_6032());
	}

	@Test
	void echoIgnoresOtherAttackers() {
		class_1309 attacker = spawn(class_1299.ZOMBIE, 0, 64, 0);
		attacker.method_6092(new class_1293(BetterAmethystEffects.ECHO, 900, 0));
		// The source names a zombie holding the effect as attacker, and no repeat is expected, so
		// 4 damage still leaves exactly 16 after 20 ticks.
		target.method_64397(world, new class_1282(class_8111.GENERIC, attacker, attacker), 4);
		tick(20);
		assertEquals(16, target.method_6032());
	}

	@Test
	void shatterWearsDownArmor() {
		target.method_6092(new class_1293(BetterAmethystEffects.SHATTER, 400, 0));
		class_1799 chestplate = equip(target, class_1304.field_6174, class_1802.IRON_CHESTPLATE);
		class_1799 held = equip(target, class_1304.field_6173, class_1802.IRON_SWORD);
		class_1799 shard = equip(target, class_1304.field_6169, class_1802.field_27063);
		// A 2.5 hit puts 10 damage on the chestplate while the stacks in field_6173 and field_6169
		// stay at 0. The following hit of 0 adds nothing, so a zero-damage hit must not wear
		// armour.
		target.method_64397(world, world.method_48963().method_48831(), 2.5F);
		assertEquals(10, chestplate.getDamage());
		assertEquals(0, held.getDamage());
		assertEquals(0, shard.getDamage());
		target.method_64397(world, world.method_48963().method_48831(), 0);
		assertEquals(10, chestplate.getDamage());
	}

	@Test
	void soullessLowersHealthAndSpeedAndHidesFromTheLantern() {
		target.method_6092(new class_1293(BetterAmethystEffects.SOULLESS, 1200, 0));
		// method_6063 halves from 20 to 10 and field_23719 takes a further 0.7 on top of the base
		// 0.7. After one tick method_6032 is cut to the new 10, and once all 1200 ticks pass both
		// values are back.
		assertEquals(10, target.method_6063());
		assertEquals(0.7 * 0.7, target.method_45325(class_5134.field_23719), 1e-9);
		tick(1);
		assertEquals(10, target.method_6032());
		tick(1199);
		assertEquals(20, target.method_6063());
		assertEquals(0.7, target.method_45325(class_5134.field_23719), 1e-9);
		// The effect goes back on so that the lantern use below meets a soulless target, which
		// must then stay in the world.
		target.method_6092(new class_1293(BetterAmethystEffects.SOULLESS, 1200, 0));

		class_3222 player = player(0, 64, 0);
		equip(player, class_1304.field_6173, BetterAmethystItems.AMETHYST_LANTERN);
		player.useItem(class_1268.field_5808);
		assertFalse(target.method_31481());
	}

	@Test
	void brewingMakesTheModsPotions() {
		assertSame(BetterAmethystPotions.ECHO, server.brewing.brew(class_1847.field_8999, class_1802.field_38746));
		assertSame(BetterAmethystPotions.SHATTER, server.brewing.brew(class_1847.field_8999, class_1802.field_8620));
		// field_27063 on the same base gives null, so only the two ingredients above turn it into
		// the mod's potions.
		assertNull(server.brewing.brew(class_1847.field_8999, class_1802.field_27063));
		class_1842 echo = BetterAmethystPotions.ECHO.comp_349();
		assertSame(BetterAmethystEffects.ECHO, echo.effects.get(0).method_5579());
		assertEquals(900, echo.effects.get(0).method_5584());
		assertEquals(400, BetterAmethystPotions.SHATTER.comp_349().effects.get(0).method_5584());
	}
}
