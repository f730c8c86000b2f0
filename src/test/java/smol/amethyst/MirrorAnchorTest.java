/*
 * Tests the mirror, which links to a mob and then swaps places with it or spectates it, and the
 * anchor, which saves a player's state and restores it once. linkedZombie spawns a named zombie
 * five blocks along z, uses the mirror and checks that its UUID is stored under linked_uuid. The
 * tests then read the stack's data, the player's messages and the class_2734 packets sent on
 * field_13987. The anchor test saves in world and restores after the player moves to
 * server.nether.
 */
package smol.amethyst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2734;
import net.minecraft.class_3222;

class MirrorAnchorTest extends ModTest {
	private static final class_1268 HAND = class_1268.field_5808;
	private final class_3222 player = player(0, 64, 0);

	/**
	 * Fails unless the use links exactly this zombie, so every caller starts with a known link to
	 * a mob named Bob.
	 */
	private class_1309 linkedZombie(class_1799 mirror) {
		class_1309 zombie = spawn(class_1299.ZOMBIE, 0, 64, 5);
		zombie.method_5665(class_2561.method_43470("Bob"));
		assertEquals(class_1269.field_5812, player.useItem(HAND));
		assertEquals(zombie.method_5667().toString(), data(mirror).method_68564("linked_uuid", ""));
		return zombie;
	}

	private String lastMessage() {
		return player.messages.get(player.messages.size() - 1).getString();
	}

	@Test
	void mirrorLinksThenSwaps() {
		class_1799 mirror = equip(player, class_1304.field_6173, BetterAmethystItems.AMETHYST_MIRROR);
		class_1309 zombie = linkedZombie(mirror);
		assertEquals("§dLinked to Bob!", lastMessage());
		assertEquals("Linked: Bob\nRight-click to swap\nShift+right-click to spectate", text(mirror.getTooltip()));
		// Yaws 90 and 10 are set so the swap can be seen to exchange rotations as well as
		// positions.
		zombie.method_36456(90);
		player.method_36456(10);

		assertEquals(class_1269.field_5812, player.useItem(HAND));
		assertEquals(5, player.method_23321());
		assertEquals(0, zombie.method_23321());
		assertEquals(90, player.method_36454());
		assertEquals(10, zombie.method_36454());
		// A swap uses up the link and starts a cooldown. The next use returns field_5811, and
		// after 60 ticks a use with nothing in sight also returns field_5811, with the no-mob
		// message.
		assertFalse(data(mirror).method_10545("linked_uuid"));
		assertEquals(class_1269.field_5811, player.useItem(HAND));
		tick(60);
		assertEquals(class_1269.field_5811, player.useItem(HAND));
		assertEquals("§7No mob in sight. Look at a mob and right-click to link.", lastMessage());
	}

	@Test
	void mirrorRefusesFarLinksAndClearsGoneOnes() {
		class_1799 mirror = equip(player, class_1304.field_6173, BetterAmethystItems.AMETHYST_MIRROR);
		class_1309 zombie = linkedZombie(mirror);
		// At z 57.9 the distance is shown cut to 57 against the 50-block limit. The use fails with
		// field_5814 and the link is kept.
		zombie.method_5814(0, 64, 57.9);
		assertEquals(class_1269.field_5814, player.useItem(HAND));
		assertEquals("§cToo far! (57/50 blocks)", lastMessage());
		assertTrue(data(mirror).method_10545("linked_uuid"));

		// Once the zombie is removed the link is cleared, and the gone message is second to last
		// because one more message follows it.
		zombie.method_31472();
		player.useItem(HAND);
		assertEquals("§cLinked entity is gone!", player.messages.get(player.messages.size() - 2).getString());
		assertFalse(data(mirror).method_10545("linked_uuid"));
	}

	@Test
	void mirrorSpectatesUntilStoppedOrLetGo() {
		class_1799 mirror = equip(player, class_1304.field_6173, BetterAmethystItems.AMETHYST_MIRROR);
		class_1309 zombie = linkedZombie(mirror);
		player.sneaking = true;
		// A sneaking use starts spectating and sends a class_2734 for the zombie. Each tick after
		// that puts the player back at the zombie's position and sends it again.
		player.useItem(HAND);
		assertEquals(new class_2734(zombie), player.field_13987.sent.get(0));
		player.method_5814(3, 70, 3);
		tick(1);
		assertEquals(0, player.method_23317());
		assertEquals(64, player.method_23318());
		assertEquals(new class_2734(zombie), player.field_13987.sent.get(1));

		// A second sneaking use ends it with a class_2734 for the player and removes spectating
		// from the data.
		player.useItem(HAND);
		assertEquals(new class_2734(player), player.field_13987.sent.get(2));
		assertFalse(data(mirror).method_10545("spectating"));

		// The player spectates again and then moves the mirror from the hand to slot 9, and the
		// next tick ends the view the same way.
		player.useItem(HAND);
		player.method_5673(class_1304.field_6173, class_1799.field_8037);
		player.method_31548().method_5447(9, mirror);
		tick(1);
		assertEquals(new class_2734(player), player.field_13987.sent.get(player.field_13987.sent.size() - 1));
		assertFalse(data(mirror).method_10545("spectating"));

		player.method_31548().method_5447(9, class_1799.field_8037);
		player.method_5673(class_1304.field_6173, mirror);
		player.useItem(HAND);
		// The copy keeps the spectating data that the original had before its count fell to zero.
		// One tick ends the first player's view. Another player who holds the copy is neither
		// moved nor sent packets, and the copy's flag is cleared.
		class_1799 dropped = mirror.method_7972();
		mirror.method_7934(1);
		tick(1);
		assertEquals(new class_2734(player), player.field_13987.sent.get(player.field_13987.sent.size() - 1));
		class_3222 other = player(20, 64, 20);
		other.method_5673(class_1304.field_6173, dropped);
		tick(1);
		assertEquals(20, other.method_23317());
		assertTrue(other.field_13987.sent.isEmpty());
		assertFalse(data(dropped).method_10545("spectating"));
	}

	@Test
	void anchorSavesThenRestoresTheState() {
		class_1799 anchor = equip(player, class_1304.field_6173, BetterAmethystItems.CRYSTALLINE_ANCHOR);
		// Saves x 1.5, z 2.5, yaw 30, pitch 10, health 15, hunger values 12 and 3, and one effect.
		// After the use, method_7886 is true and the tooltip floors the position to 1, 64, 2.
		player.method_5808(1.5, 64, 2.5, 30, 10);
		player.method_6033(15);
		player.method_7344().method_7580(12);
		player.method_7344().method_7581(3);
		player.method_6092(new class_1293(class_1294.field_5904, 600, 1));
		player.useItem(HAND);
		assertTrue(anchor.method_7909().method_7886(anchor));
		assertEquals("Anchor Set\nPos: 1, 64, 2\nHealth: 15.0 HP\nRight-click to restore (consumed)", text(anchor.getTooltip()));

		// Every saved value is then changed: the player moves to the nether, the numbers drop,
		// method_6012 is called and a field_5909 effect is added.
		player.method_48105(server.nether, 50, 70, 50, Set.of(), 0, 0, false);
		player.method_6033(5);
		player.method_7344().method_7580(3);
		player.method_7344().method_7581(0);
		player.method_6012();
		player.method_6092(new class_1293(class_1294.field_5909, 100, 0));
		player.useItem(HAND);

		// The use brings the player back to world with every saved value and only the saved
		// effect, so field_5909 is gone, and the anchor stack is used up.
		assertSame(world, player.method_73183());
		assertEquals(1.5, player.method_23317());
		assertEquals(2.5, player.method_23321());
		assertEquals(30, player.method_36454());
		assertEquals(10, player.method_36455());
		assertEquals(15, player.method_6032());
		assertEquals(12, player.method_7344().method_7586());
		assertEquals(3, player.method_7344().method_7589());
		assertEquals(1, player.method_6026().size());
		assertEquals(1, player.method_6112(class_1294.field_5904).method_5578());
		assertEquals(600, player.method_6112(class_1294.field_5904).method_5584());
		assertTrue(anchor.method_7960());
	}
}
