/*
 * On use, casts a 60.5-block ray from the user's eye along the look vector. On the server it
 * damages and knocks back the first living entity hit, spawns a stretched block display as the
 * beam plus a particle trail, bursts particles at the impact point, and passes the stack and 75 to
 * the user's method_7357(). The sound plays on both sides, but all hit logic runs only in the
 * branch that casts to the server world. spawnBeamDisplay hands the display to BeamEntityManager
 * for removal after 40 ticks.
 */
package smol.amethyst.items;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3966;
import net.minecraft.class_4590;
import net.minecraft.class_8104;
import net.minecraft.class_8113;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class AmethystGauntlet extends class_1792 {

	public AmethystGauntlet(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
			class_3417.field_26979, class_3419.field_15248, 10.0f, 0.5f);

		if (!world.method_8608()) {
			double range = 60.5;
			class_243 startPos = user.method_33571();
			class_243 lookDir = user.method_5720();
			class_243 endPos = startPos.method_1019(lookDir.method_1021(range));

			// The box is the user's own box swept the full range along the look vector and grown
			// by 1.0, so every entity the ray could reach is a candidate for the ray test.
			class_238 searchBox = user.method_5829()
				.method_18804(lookDir.method_1021(range))
				.method_1014(1.0);

			// The last argument is the squared range, 60.5 * 60.5 = 3660.25, matching the ray
			// length.
			class_3966 hit = class_1675.method_18075(
				user,
				startPos,
				endPos,
				searchBox,
				(entity) -> !entity.method_7325() && entity.method_5863(),
				range * range);

			class_3218 serverWorld = (class_3218) world;
			// Defaults to the ray's end, so a miss still shows the burst at full range.
			class_243 impactPos = endPos;

			if (hit != null && hit.method_17783() == class_239.class_240.field_1331) {
				// Only class_1309 entities take damage; any other hit leaves impactPos at the
				// ray's end.
				if (hit.method_17782() instanceof class_1309 target) {
					target.method_64397(serverWorld, user.method_48923().method_48821(user), 15.3f);
					target.method_6005(9.0, user.method_23317() - target.method_23317(), user.method_23321() - target.method_23321());
					// Moves the burst to half the target's height above its position.
					impactPos = target.method_73189().method_1031(0, target.method_17682() / 2.0, 0);
				}
			}

			spawnBeamDisplay(serverWorld, user, startPos, range);

			// One particle every 1.5 blocks from 1.5 to 60.0, which gives 40 particles for the
			// 60.5 range.
			for (double t = 1.5; t < range; t += 1.5) {
				class_243 trail = startPos.method_1019(lookDir.method_1021(t));
				serverWorld.method_65096(class_2398.field_11207,
					trail.field_1352, trail.field_1351, trail.field_1350, 1, 0, 0, 0, 0);
			}

			serverWorld.method_65096(class_2398.field_38908,
				impactPos.field_1352, impactPos.field_1351, impactPos.field_1350, 500, 0.2, 0.2, 0.2, 0);

			user.method_7357().method_62835(stack, 75);
		}

		return class_1269.field_5812;
	}

	private static void spawnBeamDisplay(class_3218 world, class_1657 user, class_243 startPos, double range) {
		class_1297 displayEntity = class_1299.field_42460.method_5883(world, class_3730.field_16471);
		// If the created entity is not this display class, nothing is spawned or scheduled.
		if (displayEntity instanceof class_8113.class_8115 display) {
			display.method_5814(startPos.field_1352, startPos.field_1351, startPos.field_1350);
			display.method_36456(user.method_36454());
			display.method_36457(user.method_36455());
			display.method_48883(class_2246.field_27159.method_9564());

			// The -0.05 offsets center the 0.1-by-0.1 cross-section on the eye point. The z scale
			// of range stretches the block along the forward axis taken from the user's yaw and
			// pitch.
			Vector3f translation = new Vector3f(-0.05f, -0.05f, 0.0f);
			Quaternionf leftRotation = new Quaternionf();
			Vector3f scale = new Vector3f(0.1f, 0.1f, (float) range);
			Quaternionf rightRotation = new Quaternionf();

			display.method_48849(new class_4590(translation, leftRotation, scale, rightRotation));
			display.method_48846(new class_8104(15, 15));

			world.method_8649(display);
			BeamEntityManager.schedule(display, 40);
		}
	}
}
