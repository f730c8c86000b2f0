/*
 * Stores captured mobs as serialized entity compounds in a list under "souls" in the stack's
 * component data, with "soul_count" and "entity_type" alongside, up to MAX_SOULS. method_7836
 * gathers living entities of one type around the user into that list. method_7884, which gets a
 * clicked block and face, recreates them from the end of the list: one per use, or all at once
 * when user.method_5715() is true. The tooltip reads the same keys, and method_7888 emits
 * particles while the stack is held.
 */
package smol.amethyst.items;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_11362;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_7923;
import net.minecraft.class_8942;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jspecify.annotations.Nullable;

import smol.amethyst.BetterAmethystEffects;

public class AmethystLantern extends class_1792 {

    public static final int MAX_SOULS = 10;

    public AmethystLantern(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_1657 user = context.method_8036();
        if (user == null) return class_1269.field_5811;

        class_1799 stack = context.method_8041();
        // Reads the stored compound, falling back to class_9279.field_49302 when there is none;
        // soul_count then defaults to 0.
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();

        int soulCount = nbt.method_68083("soul_count", 0);
        // An empty lantern returns field_5811 instead of the field_5812 returned after a use.
        if (soulCount <= 0) return class_1269.field_5811;

        if (!world.method_8608()) {
            class_3218 serverWorld = (class_3218) world;
            class_2499 souls = nbt.method_10554("souls").orElse(new class_2499());

            // Targets the block next to the clicked face, so souls appear in front of the surface
            // rather than inside the clicked block.
            class_2338 pos = context.method_8037().method_10093(context.method_8038());

            if (user.method_5715()) {
                // Release ALL souls at once
                int released = 0;
                // Iterate backwards, newest soul first
                for (int i = souls.size() - 1; i >= 0; i--) {
                    // An entry that fails to read, or an entity that is not recreated, is skipped.
                    // released counts only spawned entities, so the message can show fewer than
                    // soul_count.
                    class_2487 entityNbt = souls.method_10602(i).orElse(null);
                    if (entityNbt != null) {
                        class_1297 entity = class_1299.method_71371(entityNbt, world, class_3730.field_16471, e -> {
                            // Places the entity at the x and z center of the target block at its
                            // bottom y, keeping the stored rotation.
                            e.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, e.method_36454(), e.method_36455());
                            return e;
                        });
                        if (entity != null) {
                            serverWorld.method_8649(entity);
                            released++;
                        }
                    }
                }

                // Clear NBT
                nbt.method_10551("entity_type");
                nbt.method_10551("souls");
                nbt.method_10569("soul_count", 0);
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

                world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(),
                        class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
                user.method_7353(class_2561.method_30163("§dReleased all " + released + " soul(s)."), true);

            } else if (!souls.isEmpty()) {
                // Normal behavior: Release one soul at a time
                class_2487 entityNbt = souls.method_10602(souls.size() - 1).orElse(null);
                // If the last entry cannot be read, the method stops with field_5814 before
                // anything is removed.
                if (entityNbt == null) return class_1269.field_5814;
                // Pops the newest entry, the same end the release-all loop starts from, so the
                // list behaves as a stack.
                souls.remove(souls.size() - 1);

                class_1297 entity = class_1299.method_71371(entityNbt, world, class_3730.field_16471, e -> {
                    e.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, e.method_36454(), e.method_36455());
                    return e;
                });

                if (entity != null) {
                    serverWorld.method_8649(entity);
                    nbt.method_10569("soul_count", soulCount - 1);

                    // When this was the last soul, the type lock goes too: soul_count 1 to 0
                    // removes "entity_type", while 4 to 3 writes the shortened list back.
                    if (soulCount - 1 <= 0) {
                        nbt.method_10551("entity_type");
                        nbt.method_10551("souls");
                        nbt.method_10569("soul_count", 0);
                    } else {
                        nbt.method_10566("souls", souls);
                    }

                    // Stores the edited compound on the stack as a new component value.
                    stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

                    world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(),
                            class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
                    user.method_7353(class_2561.method_30163("§dReleased a soul. (" + (soulCount - 1) + "/" + MAX_SOULS + " remaining)"), true);
                }
            }
        }
        return class_1269.field_5812;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();

        int soulCount = nbt.method_68083("soul_count", 0);
        String storedType = nbt.method_68564("entity_type", "");

        // A full lantern refuses before any search, on both sides.
        if (soulCount >= MAX_SOULS) {
            user.method_7353(class_2561.method_30163("§5The Lantern is full!"), true);
            return class_1269.field_5814;
        }

        if (!world.method_8608()) {
            class_3218 serverWorld = (class_3218) world;
            // Candidates are living entities inside the user's box grown by 10.0 in every
            // direction.
            class_238 harvestZone = user.method_5829().method_1014(10.0);
            // Excludes the user and anything with SOULLESS. Once a type is stored, it also
            // excludes every other type, compared by registry id string.
            List<class_1309> victims = world.method_8390(class_1309.class, harvestZone, entity -> {
                if (entity == user) return false;
                if (entity.method_6059(BetterAmethystEffects.SOULLESS)) return false;
                if (!storedType.isEmpty()) {
                    String typeId = class_7923.field_41177.method_10221(entity.method_5864()).toString();
                    return typeId.equals(storedType);
                }
                return true;
            });

            int soulsCollected = 0;
            // capturedType starts as the stored lock and is set by the first stored victim. A
            // batch begun on an empty lantern therefore still keeps one type, and other types are
            // skipped below.
            String capturedType = storedType;
            class_2499 souls = nbt.method_10554("souls").orElse(new class_2499());

            for (class_1309 victim : victims) {
                // Stops at capacity: with 8 souls stored and 6 matching victims, only 2 are taken.
                if (soulCount + soulsCollected >= MAX_SOULS) break;

                String entityTypeId = class_7923.field_41177.method_10221(victim.method_5864()).toString();
                if (!capturedType.isEmpty() && !entityTypeId.equals(capturedType)) continue;

                // A victim whose method_6063() exceeds 150 is not captured and ends the whole
                // harvest. It triggers shards, a particle, a sound and damage to the user, while
                // victims stored earlier in the loop are still saved.
                if (victim.method_6063() > 150) {
                    spawnShardBurst(serverWorld, victim.method_73189().method_1031(0, victim.method_17682() / 2.0, 0));
                    serverWorld.method_65096(class_2398.field_11221,
                        victim.method_23317(), victim.method_23318() + (victim.method_17682() / 2.0), victim.method_23321(),
                        1, 0, 0, 0, 0);
                    world.method_8396(null, victim.method_24515(), class_3417.field_26979,
                        class_3419.field_15248, 1.5f, 0.5f);
                    // Damage is method_6032() minus 2, capped at 12: a value of 20 gives 12, 5
                    // gives 3, and 2 or less gives none.
                    float selfDamage = Math.min(user.method_6032() - 2.0f, 12.0f);
                    if (selfDamage > 0) user.method_64397(serverWorld, serverWorld.method_48963().method_48831(), selfDamage);
                    break;
                }

                // Players are never stored. The SOULLESS effect they receive makes the predicate
                // above skip them on later harvests while it lasts.
                if (victim instanceof class_1657) {
                    // 1200 ticks = 1 minute/ 60 seconds.
                    victim.method_6092(new class_1293(BetterAmethystEffects.SOULLESS, 1200, 0, false, true));
                    continue;
                }

                if (capturedType.isEmpty()) capturedType = entityTypeId;

                // Serializes the victim, then sets "id" to its type id so class_1299.method_71371
                // can rebuild the right type on release.
                class_11362 writeView = class_11362.method_71459(class_8942.field_60348, serverWorld.method_30349());
                victim.method_5662(writeView);
                class_2487 entityNbt = writeView.method_71475();
                entityNbt.method_10582("id", entityTypeId);

                souls.add(entityNbt);
                // The victim is removed only after its data is in the list, and the counter rises
                // only for stored victims.
                victim.method_31472();
                soulsCollected++;
            }

            // Nothing is written when no victim was stored, so a harvest that only marked players
            // leaves the stack unchanged.
            if (soulsCollected > 0) {
                nbt.method_10582("entity_type", capturedType);
                nbt.method_10569("soul_count", soulCount + soulsCollected);
                nbt.method_10566("souls", souls);
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_14588, class_3419.field_15248, 0.5f, 0.5f);
                user.method_7353(class_2561.method_30163("§dCaptured " + soulsCollected + " soul(s). (" + (soulCount + soulsCollected) + "/" + MAX_SOULS + ")"), true);
            }
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Shows the mob name and count only when both a positive count and a type are stored; any
        // other state shows "Empty".
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();

        int soulCount = nbt.method_68083("soul_count", 0);
        String storedType = nbt.method_68564("entity_type", "");

        if (soulCount > 0 && !storedType.isEmpty()) {
            class_1299<?> entityType = class_7923.field_41177.method_63535(class_2960.method_60654(storedType));
            // Falls back to the raw id string when the registry lookup returns null.
            String entityName = entityType != null ? entityType.method_5897().getString() : storedType;
            textConsumer.accept(class_2561.method_43470("Captured: " + entityName).method_27692(class_124.field_1076));
            textConsumer.accept(class_2561.method_43470("Souls: " + soulCount + "/" + MAX_SOULS).method_27692(class_124.field_1080));
        } else {
            textConsumer.accept(class_2561.method_43470("Empty").method_27692(class_124.field_1063));
        }
    }

    private static void spawnShardBurst(class_3218 world, class_243 center) {
        class_1799 shardStack = new class_1799(class_1802.field_27063);
        // Spawns 24 shard item entities at center, each with its own copy of the stack.
        for (int i = 0; i < 24; i++) {
            double yaw = world.field_9229.method_43058() * Math.PI * 2;
            // Pitch spans -0.3π to 0.7π, so most shards leave upward. Speed runs from 0.4 to 1.0,
            // with 0.3 added to the vertical part.
            double pitch = (world.field_9229.method_43058() - 0.3) * Math.PI;
            double speed = 0.4 + world.field_9229.method_43058() * 0.6;

            class_243 velocity = new class_243(
                    Math.cos(yaw) * Math.cos(pitch) * speed,
                    Math.sin(pitch) * speed + 0.3,
                    Math.sin(yaw) * Math.cos(pitch) * speed
            );

            class_1542 shard = new class_1542(world, center.field_1352, center.field_1351, center.field_1350, shardStack.method_7972());
            shard.method_18799(velocity);
            shard.method_6982(Short.MAX_VALUE);
            shard.method_5684(true);
            // Despawn visuals in 3 seconds
            world.method_8649(shard);
            // BeamEntityManager removes each shard after 60 ticks.
            BeamEntityManager.schedule(shard, 60);
        }
    }

    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, @Nullable class_1304 slot) {
        super.method_7888(stack, world, entity, slot);
        if (entity instanceof class_1657 player) {
            // Compares by reference, so only the exact stack in a hand triggers particles, not an
            // equal stack elsewhere.
            boolean mainHand = player.method_6047() == stack;
            boolean offHand = player.method_6079() == stack;

            if (mainHand || offHand) {
                // Calculate hand position based on player orientation
                double yawRad = Math.toRadians(player.method_36454());
                // The main hand offsets -0.4 and the off hand 0.4 along the yaw direction. At yaw
                // 0 the main-hand point is 0.4 lower on x with z unchanged, 0.8 above the player's
                // y.
                double side = mainHand ? -0.4 : 0.4;
                double handX = player.method_23317() + Math.cos(yawRad) * side;
                double handY = player.method_23318() + 0.8;
                double handZ = player.method_23321() + Math.sin(yawRad) * side;

                // Emits 2 block-state particles with 0.05 spread on each call while held.
                world.method_65096(new class_2388(class_2398.field_11217, class_2246.field_27159.method_9564()),
                        handX, handY, handZ, 2, 0.05, 0.05, 0.05, 0.01);
            }
        }
    }
}
