/*
 * Implements a single-use item that stores a snapshot of the user in its custom data: position,
 * dimension, rotation, health, food, saturation and active status effects. On the server each use
 * toggles on the anchor_set flag. The first use writes the snapshot. The next one reads it back,
 * moves the player, crossing into the saved dimension when needed, reapplies the values and
 * effects, and removes one item from the stack. The glint and the tooltip read the same flag and
 * keys.
 */
package smol.amethyst.items;

import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Crystalline Anchor - Save your position and state
 *
 * - First right-click: Save current position, health, hunger, and effects
 * - Second right-click: Return to saved state instantly
 * - Can only return once (consumed on use)
 * - Shows position and status in tooltip
 */
public class CrystallineAnchor extends class_1792 {

    public CrystallineAnchor(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Only the server branch reads or writes state; the client always returns success.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Read on both sides, but only the server branch uses it.
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();

        if (!world.method_8608()) {
            class_3218 serverWorld = (class_3218) world;

            // Check if anchor is already set
            if (nbt.method_10545("anchor_set") && nbt.method_68566("anchor_set", false)) {
                // Teleport back to saved position
                double x = nbt.method_68563("anchor_x", user.method_23317());
                double y = nbt.method_68563("anchor_y", user.method_23318());
                double z = nbt.method_68563("anchor_z", user.method_23321());
                float yaw = nbt.method_66563("anchor_yaw", user.method_36454());
                float pitch = nbt.method_66563("anchor_pitch", user.method_36455());
                // An anchor saved without a dimension returns within this one.
                class_3218 anchorWorld = serverWorld.method_8503().method_3847(class_5321.method_29179(class_7924.field_41223,
                        class_2960.method_60654(nbt.method_68564("anchor_dimension", serverWorld.method_27983().method_29177().toString()))));

                // Restore health, hunger, saturation
                float health = nbt.method_66563("anchor_health", user.method_6063());
                // Missing food and saturation keys restore food to 20 and saturation to 5.0.
                int foodLevel = nbt.method_68083("anchor_food", 20);
                float saturation = nbt.method_66563("anchor_saturation", 5.0f);

                // Particles at the departure point
                serverWorld.method_65096(class_2398.field_23190,
                        user.method_23317(), user.method_23318() + 1, user.method_23321(), 40, 0.5, 1.0, 0.5, 0.05);

                // From another dimension the player is first moved into the anchor's one.
                if (anchorWorld != serverWorld) {
                    // The cross-dimension move already passes the saved coordinates and rotation;
                    // the lines after it set them again on both paths.
                    user.method_48105(anchorWorld, x, y, z, Set.of(), yaw, pitch, false);
                }
                user.method_5859(x, y, z);
                user.method_36456(yaw);
                user.method_36457(pitch);
                // Health is set to the saved value even when that is lower than the current one.
                user.method_6033(health);
                class_1702 hunger = user.method_7344();
                hunger.method_7580(foodLevel);
                hunger.method_7581(saturation);
                user.method_6012();

                // Restore effects
                class_2499 effectsList = nbt.method_10554("anchor_effects").orElse(new class_2499());
                for (int i = 0; i < effectsList.size(); i++) {
                    class_2487 effectNbt = effectsList.method_10602(i).orElse(null);
                    if (effectNbt != null) {
                        String effectId = effectNbt.method_68564("id", "");
                        int duration = effectNbt.method_68083("duration", 0);
                        int amplifier = effectNbt.method_68083("amplifier", 0);

                        // Ids that resolve to no registered effect are skipped.
                        class_1291 effectType = class_7923.field_41174.method_63535(class_2960.method_60654(effectId));
                        if (effectType != null) {
                            class_6880<class_1291> entry = class_7923.field_41174.method_47983(effectType);
                            // Durations are those left at save time, so an effect saved with 200
                            // ticks comes back with 200 ticks however long ago the anchor was set.
                            user.method_6092(new class_1293(entry, duration, amplifier));
                        }
                    }
                }

                // Teleport particles at destination
                anchorWorld.method_65096(class_2398.field_23190,
                        x, y + 1, z, 40, 0.5, 1.0, 0.5, 0.05);

                // The sound plays in the anchor's world, at the destination.
                anchorWorld.method_60511(null, x, y, z, class_3417.field_23117, class_3419.field_15248, 1.0f, 1.0f);

                user.method_7353(class_2561.method_30163("§5Anchor restored! Returned to saved state."), true);

                // Consume the anchor
                stack.method_7934(1);
                return class_1269.field_5812;
            } else {
                // Save current position and state
                nbt.method_10556("anchor_set", true);
                nbt.method_10549("anchor_x", user.method_23317());
                nbt.method_10549("anchor_y", user.method_23318());
                nbt.method_10549("anchor_z", user.method_23321());
                // Stored as the dimension id text, which the restore branch parses back into a
                // world key.
                nbt.method_10582("anchor_dimension", serverWorld.method_27983().method_29177().toString());
                nbt.method_10548("anchor_yaw", user.method_36454());
                nbt.method_10548("anchor_pitch", user.method_36455());

                // Save health, hunger, saturation
                nbt.method_10548("anchor_health", user.method_6032());
                nbt.method_10569("anchor_food", user.method_7344().method_7586());
                nbt.method_10548("anchor_saturation", user.method_7344().method_7589());

                // Save status effects
                class_2499 effectsList = new class_2499();
                // Only id, duration and amplifier are kept, and the restore builds each effect
                // from those three alone.
                for (class_1293 effect : user.method_6026()) {
                    class_2487 effectNbt = new class_2487();
                    class_2960 id = class_7923.field_41174.method_10221(effect.method_5579().comp_349());
                    // Effects whose id resolves to null are left out of the list.
                    if (id != null) {
                        effectNbt.method_10582("id", id.toString());
                        effectNbt.method_10569("duration", effect.method_5584());
                        effectNbt.method_10569("amplifier", effect.method_5578());
                        effectsList.add(effectNbt);
                    }
                }
                nbt.method_10566("anchor_effects", effectsList);

                // A single write-back after all keys are set stores the whole snapshot at once.
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

                // Visual effects for setting anchor
                serverWorld.method_65096(class_2398.field_11207,
                        user.method_23317(), user.method_23318() + 1, user.method_23321(), 20, 0.3, 0.6, 0.3, 0.02);

                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_23116, class_3419.field_15248, 1.0f, 1.2f);

                user.method_7353(class_2561.method_30163("§dAnchor set! Right-click again to restore."), true);
                return class_1269.field_5812;
            }
        }

        return class_1269.field_5812;
    }

    /**
     * The glint shows exactly when anchor_set is present and true.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        // Glint when anchor is set
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        return nbt.method_10545("anchor_set") && nbt.method_68566("anchor_set", false);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent,
                             Consumer<class_2561> textConsumer, class_1836 type) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();

        if (nbt.method_10545("anchor_set") && nbt.method_68566("anchor_set", false)) {
            // Show saved position
            int x = (int) nbt.method_68563("anchor_x", 0.0);
            int y = (int) nbt.method_68563("anchor_y", 0.0);
            int z = (int) nbt.method_68563("anchor_z", 0.0);
            float health = nbt.method_66563("anchor_health", 20.0f);

            textConsumer.accept(class_2561.method_43470("Anchor Set").method_27692(class_124.field_1076));
            textConsumer.accept(class_2561.method_43470("Pos: " + x + ", " + y + ", " + z).method_27692(class_124.field_1080));
            // Health shows with one decimal, so a saved 7.0 reads "7.0 HP".
            textConsumer.accept(class_2561.method_43470("Health: " + String.format("%.1f", health) + " HP").method_27692(class_124.field_1080));
            textConsumer.accept(class_2561.method_43470("Right-click to restore (consumed)").method_27692(class_124.field_1063));
        } else {
            textConsumer.accept(class_2561.method_43470("Not set").method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("Right-click to save your state").method_27692(class_124.field_1063));
        }
    }
}
