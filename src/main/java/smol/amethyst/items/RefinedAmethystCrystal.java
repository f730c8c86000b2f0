package smol.amethyst.items;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Refined Amethyst Crystal - Dash forward in look direction
 *
 * - Teleport forward up to 5 blocks in the direction you're looking, stopping short of blocks
 */
public class RefinedAmethystCrystal extends class_1792 {

    public RefinedAmethystCrystal(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Play sound with a slightly random pitch
        float pitch = 0.9F + world.field_9229.method_43057() * 0.2F;
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                   class_3417.field_14879, class_3419.field_15248, 1.0F, pitch);

        if (!world.method_8608()) {
            // Capture current velocity AND look direction BEFORE changing position
            class_243 preTpVelocity = user.method_18798();
            class_243 look = user.method_5720();

            // Teleport up to 5 blocks in look direction, in quarter-block steps while the player's
            // box stays clear of blocks
            double distance = 0;
            while (distance < 5.0 && world.method_8587(user, user.method_5829().method_997(look.method_1021(distance + 0.25)))) {
                distance += 0.25;
            }
            class_243 dest = user.method_73189().method_1019(look.method_1021(distance));
            user.method_5859(dest.field_1352, dest.field_1351, dest.field_1350);
            user.method_38785();

            // Flying momentum: carry existing velocity + dash in look direction
            double dashStrength = 1.2;
            // Upward looks add lift: a look.y of 0.5 gives 0.5 × 0.6 + 0.15 = 0.45. Level or
            // downward looks get a flat 0.15.
            double yBoost = look.field_1351 > 0 ? look.field_1351 * 0.6 + 0.15 : 0.15;
            // Old velocity is damped, to 80% horizontally and 50% vertically, before the dash is
            // added. An old x of 1.0 with a look x of 1.0 gives 0.8 + 1.2 = 2.0.
            class_243 momentum = new class_243(
                preTpVelocity.field_1352 * 0.8 + look.field_1352 * dashStrength,
                preTpVelocity.field_1351 * 0.5 + yBoost,
                preTpVelocity.field_1350 * 0.8 + look.field_1350 * dashStrength
            );
            user.method_18799(momentum);
            user.field_64356 = true;
            if (user instanceof class_3222 serverPlayer) {
                serverPlayer.field_13987.method_14364(new class_2743(serverPlayer));
            }

            // Apply cooldown to prevent spam
            user.method_7357().method_62835(stack, 60); // 3 seconds
        }

        return class_1269.field_5812;
    }
}
