/*
 * Covers each enchantment the mod defines on a player at the origin and a zombie two blocks away
 * along z. The weapon helper puts an enchanted iron sword in the player's field_6173 slot. Most
 * tests then call method_7324 on the target and read method_6032 back, while the armour tests
 * equip the target and feed it damage through method_64397 with a chosen source. A plain sword
 * takes 20 down to 18, the baseline the other expected numbers build on.
 */
package smol.amethyst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_5712;
import net.minecraft.class_8111;

class EnchantmentsTest extends ModTest {
	private final class_3222 player = player(0, 64, 0);
	private final class_1309 target = spawn(class_1299.ZOMBIE, 0, 64, 2);

	/**
	 * Replaces whatever the player holds in field_6173 with a new iron sword and passes it to
	 * enchant with key and level.
	 */
	private class_1799 weapon(net.minecraft.class_5321<net.minecraft.class_1887> key, int level) {
		return enchant(equip(player, class_1304.field_6173, class_1802.IRON_SWORD), key, level);
	}

	@Test
	void resonanceSplashesNearbyEntities() {
		weapon(BetterAmethystEnchantments.RESONANCE, 2);
		// near sits 5 blocks from target and far 10, so level 2 reaches one and not the other.
		// near drops to 16, while far and the attacking player stay at 20.
		class_1309 near = spawn(class_1299.ZOMBIE, 5, 64, 2);
		class_1309 far = spawn(class_1299.ZOMBIE, 10, 64, 2);
		player.method_7324(target);
		assertEquals(18, target.method_6032());
		assertEquals(16, near.method_6032());
		assertEquals(20, far.method_6032());
		assertEquals(20, player.method_6032());
	}

	@Test
	void aWeaponWithoutEnchantmentsOnlyHits() {
		equip(player, class_1304.field_6173, class_1802.IRON_SWORD);
		class_1309 near = spawn(class_1299.ZOMBIE, 2, 64, 2);
		player.method_7324(target);
		// Ten ticks is the echo-strike delay, so waiting that long shows that a plain sword makes
		// no later hit, no splash on the zombie two blocks off and no effects on the target.
		tick(10);
		assertEquals(18, target.method_6032());
		assertEquals(20, near.method_6032());
		assertTrue(target.method_6026().isEmpty());
	}

	@Test
	void crystallizeSlowsTheTarget() {
		weapon(BetterAmethystEnchantments.CRYSTALLIZE, 2);
		player.method_7324(target);
		// Level 2 gives both field_5909 and field_5901 for 120 ticks at amplifier 1.
		assertEquals(120, target.method_6112(class_1294.field_5909).method_5584());
		assertEquals(1, target.method_6112(class_1294.field_5909).method_5578());
		assertEquals(120, target.method_6112(class_1294.field_5901).method_5584());
		assertEquals(1, target.method_6112(class_1294.field_5901).method_5578());
	}

	@Test
	void echoStrikeHitsAgainTenTicksLater() {
		weapon(BetterAmethystEnchantments.ECHO_STRIKE, 3);
		player.method_7324(target);
		// At level 3 the repeat lands on the 10th tick, not the 9th, and takes 2 x 0.5 x 3 = 3, so
		// 18 becomes 15.
		tick(9);
		assertEquals(18, target.method_6032());
		tick(1);
		assertEquals(18 - 2 * 0.5F * 3, target.method_6032());
	}

	@Test
	void echoStrikeSparesARemovedTarget() {
		weapon(BetterAmethystEnchantments.ECHO_STRIKE, 3);
		class_1309 other = spawn(class_1299.ZOMBIE, 0, 64, 4);
		player.method_7324(target);
		player.method_7324(other);
		// target is removed before its repeat is due, and the repeat then does nothing to it.
		// other, hit just after it, still falls from 18 to 15.
		target.method_31472();
		tick(10);
		assertEquals(18, target.method_6032());
		assertEquals(15, other.method_6032());
	}

	@Test
	void wardStopsOnlyLethalHitsAndUsesUpTheChestplate() {
		class_1799 chestplate = enchant(equip(target, class_1304.field_6174, class_1802.IRON_CHESTPLATE), BetterAmethystEnchantments.AMETHYST_WARD, 1);
		// A non-lethal 5 goes through: method_64397 returns true, health reads 15 and the
		// chestplate is kept.
		assertTrue(target.method_64397(world, world.method_48963().method_48831(), 5));
		assertEquals(15, target.method_6032());
		assertFalse(chestplate.method_7960());

		// 30 would be lethal, so the hit is refused (false), health is left at 1, one explosion is
		// recorded and the chestplate stack is used up. The next 30 finds no ward and kills, and
		// no second explosion is added.
		assertFalse(target.method_64397(world, world.method_48963().method_48831(), 30));
		assertEquals(1, target.method_6032());
		assertEquals(1, world.explosions.size());
		assertTrue(chestplate.method_7960());
		target.method_64397(world, world.method_48963().method_48831(), 30);
		assertEquals(0, target.method_6032());
		assertEquals(1, world.explosions.size());

		class_1309 other = spawn(class_1299.ZOMBIE, 0, 64, 4);
		enchant(equip(other, class_1304.field_6174, class_1802.IRON_CHESTPLATE), BetterAmethystEnchantments.AMETHYST_WARD, 1);
		// A new warded zombie still dies to a source built on class_8111.field_42347, so the ward
		// does not stop that source.
		other.method_64397(world, new class_1282(class_8111.field_42347, null, null), 30);
		assertEquals(0, other.method_6032());
	}

	@Test
	void wardFromAnotherSlotKeepsThatPiece() {
		class_1799 helmet = enchant(equip(target, class_1304.field_6169, class_1802.IRON_HELMET), BetterAmethystEnchantments.AMETHYST_WARD, 1);
		// A field_44869 source also gets past the helmet's ward. After health is reset to 20, a
		// lethal hit is stopped by the helmet's ward, but unlike the chestplate above the helmet
		// stays.
		target.method_64397(world, new class_1282(class_8111.field_44869, null, null), 30);
		assertEquals(0, target.method_6032());
		target.method_6033(20);
		assertFalse(target.method_64397(world, world.method_48963().method_48831(), 30));
		assertFalse(helmet.method_7960());
	}

	@Test
	void reflectiveShellSendsProjectilesBack() {
		// Pieces of two levels are worn so the test can show which level counts, and the seed
		// makes the three draws in the loop repeatable.
		enchant(equip(target, class_1304.field_6166, class_1802.IRON_HELMET), BetterAmethystEnchantments.REFLECTIVE_SHELL, 1);
		enchant(equip(target, class_1304.field_6169, class_1802.IRON_HELMET), BetterAmethystEnchantments.REFLECTIVE_SHELL, 3);
		class_1309 shooter = spawn(class_1299.ZOMBIE, 0, 64, 20);
		target.method_59922().setSeed(0);
		float[] health = new float[3];
		class_1676[] arrows = new class_1676[3];
		for (int i = 0; i < 3; i++) {
			arrows[i] = spawn(class_1299.ARROW, 0, 65, 10);
			arrows[i].method_18799(new class_243(0, 0, -1));
			arrows[i].method_7432(shooter);
			// Each arrow is given velocity (0, 0, -1), owned by shooter, and fed in through an
			// ARROW source naming it and shooter for 2 damage.
			target.method_64397(world, new class_1282(class_8111.ARROW, arrows[i], shooter), 2);
			health[i] = target.method_6032();
		}
		// Seed 0 draws 0.73, 0.83, 0.24: only the third is under 0.15 x 3, the highest level worn.
		assertEquals(List.of(18F, 16F, 16F), List.of(health[0], health[1], health[2]));
		// An arrow that hits keeps shooter as owner. A reflected one takes the target as owner and
		// has its z velocity turned from -1 to 1.
		assertSame(shooter, arrows[1].owner);
		assertSame(target, arrows[2].owner);
		assertEquals(1, arrows[2].method_18798().field_1350);
	}

	@Test
	void vibrationCloakDropsASneakingWearersEvents() {
		class_2338 pos = target.method_24515();
		// The four events are sent with no cloak, with the cloak while standing, with the cloak
		// while sneaking, and from the sneaking player without one. Only the third is dropped,
		// which leaves 3.
		world.method_33596(target, class_5712.STEP, pos);
		enchant(equip(target, class_1304.field_6172, class_1802.IRON_CHESTPLATE), BetterAmethystEnchantments.VIBRATION_CLOAK, 1);
		world.method_33596(target, class_5712.STEP, pos);
		target.sneaking = true;
		world.method_33596(target, class_5712.STEP, pos);
		player.sneaking = true;
		world.method_33596(player, class_5712.STEP, pos);
		assertEquals(3, world.gameEvents().size());
	}

	@Test
	void bindingCurseKeepsItemsOnArmorStands() {
		// The gauntlet in slot 3, the worn helmet and its copy in slot 5 carry the curse; the
		// stack in slot 4 does not.
		class_1799 gauntlet = enchant(new class_1799(BetterAmethystItems.AMETHYST_GAUNTLET), BetterAmethystEnchantments.CURSE_OF_BINDING_SOULS, 1);
		player.method_31548().method_5447(3, gauntlet);
		player.method_31548().method_5447(4, new class_1799(class_1802.field_27063));
		class_1799 helmet = enchant(equip(player, class_1304.field_6169, class_1802.IRON_HELMET), BetterAmethystEnchantments.CURSE_OF_BINDING_SOULS, 1);
		player.method_31548().method_5447(5, helmet.method_7972());
		player.method_5814(7, 64, 7);
		player.method_64397(world, world.method_48963().method_48831(), 100);

		List<class_1531> stands = world.entities.stream().filter(e -> e instanceof class_1531).map(e -> (class_1531) e).toList();
		// Each cursed stack gets its own stand, three in all: the gauntlet on the first and the
		// helmet on the other two. Slots 3 and 5 and the head slot are emptied, while the uncursed
		// slot 4 keeps its stack.
		assertEquals(3, stands.size());
		assertTrue(player.method_31548().method_5438(3).method_7960());
		assertTrue(player.method_31548().method_5438(5).method_7960());
		assertFalse(player.method_31548().method_5438(4).method_7960());
		assertTrue(player.method_6118(class_1304.field_6169).method_7960());
		class_1531 stand = stands.get(0);
		assertTrue(class_1799.method_7973(gauntlet, stand.method_6047()));
		assertTrue(class_1799.method_7973(helmet, stands.get(1).method_6047()));
		assertTrue(class_1799.method_7973(helmet, stands.get(2).method_6047()));
		// The stand is named after its item with a §5 prefix and a star, is invisible,
		// invulnerable, without gravity and shows its name, and stands at the player's x of 7.
		assertEquals("§5✯ Amethyst Gauntlet", stand.method_5477().getString());
		assertTrue(stand.invisible && stand.invulnerable && stand.noGravity && stand.customNameVisible);
		assertEquals(7, stand.method_23317());
	}
}
