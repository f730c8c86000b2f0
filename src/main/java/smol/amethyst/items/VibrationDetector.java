package smol.amethyst.items;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_3218;

import org.jspecify.annotations.Nullable;

/**
 * Vibration Detector - While held and sneaking, applies a short status effect
 * to all living entities within 25 blocks
 */
public class VibrationDetector extends class_1792 {

    public VibrationDetector(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, @Nullable class_1304 slot) {
        super.method_7888(stack, world, entity, slot);

        // Passive: If holding the detector and sneaking, affect all nearby entities
        if (entity instanceof class_1657 player) {
            // Check if the detector is in player's hand (main or off hand)
            boolean isHolding = player.method_6047() == stack || player.method_6079() == stack;

            // Needs sneaking and the server side. The effect lasts 20 ticks, so it fades within a
            // second after the player stops sneaking.
            if (isHolding && player.method_5715() && !world.method_8608()) {
                // Get all entities within 25 blocks
                class_238 searchBox = player.method_5829().method_1014(25.0);
                List<class_1309> nearbyEntities = world.method_8390(
                    class_1309.class,
                    searchBox,
                    other -> other != player
                );

                for (class_1309 target : nearbyEntities) {
                    // Short duration that gets refreshed every tick
                    target.method_6092(new class_1293(
                        class_1294.field_5912,
                        20,  // 1 second (refreshed every tick)
                        1,   // Level 2
                        true,  // ambient
                        false  // show particles
                    ));
                }
            }
        }
    }
}
