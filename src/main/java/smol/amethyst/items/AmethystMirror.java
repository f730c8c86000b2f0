/*
 * Implements an item that links to a living entity the user looks at, then either swaps places
 * with it or points the player's camera at it while pinning the player in place. All item state
 * lives in the stack's custom data compound: linked_uuid and linked_name hold the link, and
 * spectating plus spec_x, spec_y and spec_z hold an active view. The use handler links, swaps,
 * starts and stops viewing, while the inventory tick keeps the camera on the entity and holds the
 * player still. SPECTATORS ties each viewing player to one exact stack instance, and the static
 * tick ends views whose stack is no longer in either hand.
 */
package smol.amethyst.items;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2734;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3966;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.jspecify.annotations.Nullable;

/**
 * Amethyst Mirror - Link to an entity and swap positions with them
 *
 * - Right-click on a mob to link to it
 * - Right-click again to swap positions instantly
 * - Shift+Right-click to "look through" the linked entity's eyes
 * - The link is cleared after a swap
 * - Max teleport distance: 50 blocks
 */
public class AmethystMirror extends class_1792 {

    /**
     * Upper bound between user and linked entity for both swapping and starting a view; the check
     * is strictly greater-than, so exactly 50.0 blocks still passes.
     */
    private static final double MAX_LINK_DISTANCE = 50.0;
    /**
     * Applied to the stack only after a swap; linking and viewing set no cooldown.
     */
    private static final int SWAP_COOLDOWN = 60; // ticks (3 seconds)
    /**
     * Reach of the link ray: the end point is the eye position plus the look vector times 20, and
     * its square, 400, is the squared-distance limit passed to the entity raycast.
     */
    private static final double LINK_RANGE = 20.0;
    /**
     * Each spectating player and the exact stack spectated through. A flag on any other stack was
     * carried off by a copy of a dropped or stored mirror.
     */
    private static final Map<class_3222, class_1799> SPECTATORS = new WeakHashMap<>();

    public AmethystMirror(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Acts only for server players on stacks flagged as spectating; any other stack returns after
     * one compound read.
     */
    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, @Nullable class_1304 slot) {
        if (!(entity instanceof class_3222 player)) return;

        // Handle spectate mode tick
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        // A missing flag reads as false, so unlinked or idle mirrors do nothing here.
        if (!nbt.method_68566("spectating", false)) return;

        // Identity comparison: moving this exact stack out of both hands ends spectating and
        // returns the player to the saved spot. A stack this player is not spectating through
        // counts as let go.
        boolean isHeld = SPECTATORS.get(player) == stack && (player.method_6047() == stack || player.method_6079() == stack);
        if (!isHeld) {
            stopSpectating(player, nbt, stack);
            return;
        }

        // parseUuid turns a blank or malformed value into null, which takes the "gone" path below
        // instead of throwing.
        UUID linkedUuid = parseUuid(nbt.method_68564("linked_uuid", ""));
        // The entity is looked up by UUID in the world this stack is ticking in; a null or
        // not-alive result ends the view with a message.
        class_1297 linkedEntity = linkedUuid != null ? world.method_66347(linkedUuid) : null;

        if (linkedEntity == null || !linkedEntity.method_5805()) {
            stopSpectating(player, nbt, stack);
            player.method_7353(class_2561.method_30163("§cLinked entity is gone!"), true);
            return;
        }

        // Keep spectating - set camera to entity
        player.field_13987.method_14364(new class_2734(linkedEntity));

        // Keep player frozen at saved position
        double x = nbt.method_68563("spec_x", player.method_23317());
        double y = nbt.method_68563("spec_y", player.method_23318());
        double z = nbt.method_68563("spec_z", player.method_23321());
        player.method_5859(x, y, z);
        player.method_18799(class_243.field_1353);
    }

    /**
     * On the server the cases run in a fixed order: a dead or unresolvable link is cleared first,
     * then a sneaking server player stops or starts viewing, then a live link swaps, and otherwise
     * a ray looks for a mob to link.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The client returns success without touching the stack; all state changes happen on the
        // server.
        if (world.method_8608()) return class_1269.field_5812;

        class_1799 stack = user.method_5998(hand);
        // The cast holds because the client case has already returned.
        class_3218 serverWorld = (class_3218) world;
        // Each branch below that edits nbt writes it back into the stack's custom data component.
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();

        // Validate linked entity
        boolean hasLink = nbt.method_10545("linked_uuid");
        // A present but unparsable linked_uuid leaves hasLink true with a null entity, so the
        // block below treats the link as gone.
        UUID linkedUuid = hasLink ? parseUuid(nbt.method_68564("linked_uuid", "")) : null;
        class_1297 linkedEntity = linkedUuid != null ? serverWorld.method_66347(linkedUuid) : null;

        // Besides the link keys, the spectating flag and map entry are dropped, and hasLink and
        // linkedEntity are reset so the code below falls through to the no-link paths.
        if (hasLink && (linkedEntity == null || !linkedEntity.method_5805())) {
            nbt.method_10551("linked_uuid");
            nbt.method_10551("linked_name");
            nbt.method_10551("spectating");
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            SPECTATORS.remove(user);
            hasLink = false;
            linkedEntity = null;
            user.method_7353(class_2561.method_30163("§cLinked entity is gone!"), true);
        }

        // Shift: Spectate mode (or stop spectating)
        if (user.method_5715() && user instanceof class_3222 serverPlayer) {
            // A sneak-use while viewing always just stops the view, even when the link is still
            // valid.
            if (nbt.method_68566("spectating", false)) {
                stopSpectating(serverPlayer, nbt, stack);
                return class_1269.field_5812;
            }

            if (hasLink && linkedEntity != null) {
                double dist = user.method_5739(linkedEntity);
                // At 50.4 blocks the check fails and both values are truncated by the int casts,
                // giving "Too far! (50/50 blocks)".
                if (dist > MAX_LINK_DISTANCE) {
                    user.method_7353(class_2561.method_30163("§cToo far! (" + (int) dist + "/" + (int) MAX_LINK_DISTANCE + " blocks)"), true);
                    return class_1269.field_5814;
                }

                // Save player position for return
                class_243 pos = user.method_73189();
                nbt.method_10549("spec_x", pos.field_1352);
                nbt.method_10549("spec_y", pos.field_1351);
                nbt.method_10549("spec_z", pos.field_1350);
                nbt.method_10556("spectating", true);
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                // Storing this exact instance is what lets the tick handlers tell it apart from
                // copies carrying the same flag.
                SPECTATORS.put(serverPlayer, stack);

                serverPlayer.field_13987.method_14364(new class_2734(linkedEntity));

                // Falls back to "entity" when no name was stored.
                String name = nbt.method_68564("linked_name", "entity");
                user.method_7353(class_2561.method_30163("§dViewing through " + name + "'s eyes. Shift+right-click to stop."), true);
                return class_1269.field_5812;
            }

            // Also reached right after a gone link was cleared above.
            user.method_7353(class_2561.method_30163("§7No entity linked. Right-click a mob to link."), true);
            return class_1269.field_5811;
        }

        // Linked: Swap positions
        if (hasLink && linkedEntity != null) {
            // An active view is ended first so the player is back at the saved spot; nbt is then
            // reread from the stack so the removals below start from what stopSpectating stored.
            if (nbt.method_68566("spectating", false) && user instanceof class_3222 sp) {
                stopSpectating(sp, nbt, stack);
                nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
            }

            // Measured after any return from viewing, so the distance is from the player's real
            // position.
            double dist = user.method_5739(linkedEntity);
            if (dist > MAX_LINK_DISTANCE) {
                user.method_7353(class_2561.method_30163("§cToo far! (" + (int) dist + "/" + (int) MAX_LINK_DISTANCE + " blocks)"), true);
                return class_1269.field_5814;
            }

            performSwap(user, linkedEntity, serverWorld);

            // Clear the link
            nbt.method_10551("linked_uuid");
            nbt.method_10551("linked_name");
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

            // The cooldown is tied to this stack and is the only one the mirror sets.
            user.method_7357().method_62835(stack, SWAP_COOLDOWN);
            return class_1269.field_5812;
        }

        // Not linked: Try to link
        class_243 startPos = user.method_33571();
        class_243 lookDir = user.method_5720();
        class_243 endPos = startPos.method_1019(lookDir.method_1021(LINK_RANGE));
        // The player's box is stretched 20 blocks along the look vector and grown by 1 on every
        // side to hold all candidates the ray could reach.
        class_238 searchBox = user.method_5829()
                .method_18804(lookDir.method_1021(LINK_RANGE))
                .method_1014(1.0);

        // Only class_1309 instances that also pass the two other checks can be hit; the last
        // argument is the squared range, 20 × 20 = 400.
        class_3966 hit = class_1675.method_18075(
                user, startPos, endPos, searchBox,
                entity -> !entity.method_7325() && entity.method_5863() && entity instanceof class_1309,
                LINK_RANGE * LINK_RANGE
        );

        // The hit must be an entity hit on a class_1309; anything else falls through to the "no
        // mob" message.
        if (hit != null && hit.method_17783() == class_239.class_240.field_1331 && hit.method_17782() instanceof class_1309 target) {
            linkToEntity(nbt, target, stack, user, serverWorld);
            return class_1269.field_5812;
        }

        user.method_7353(class_2561.method_30163("§7No mob in sight. Look at a mob and right-click to link."), true);
        return class_1269.field_5811;
    }

    /**
     * Overwrites any earlier link; the UUID is stored as text and read back with parseUuid.
     */
    private void linkToEntity(class_2487 nbt, class_1309 target, class_1799 stack,
                              class_1657 user, class_3218 serverWorld) {
        nbt.method_10582("linked_uuid", target.method_5667().toString());
        nbt.method_10582("linked_name", target.method_5477().getString());
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

        serverWorld.method_65096(
                class_2398.field_23190,
                target.method_23317(), target.method_23323(0.5), target.method_23321(),
                20, 0.3, 0.5, 0.3, 0.05
        );

        serverWorld.method_43128(
                null,
                target.method_23317(), target.method_23318(), target.method_23321(),
                class_3417.field_26980,
                class_3419.field_15248,
                1.0F, 1.5F
        );

        user.method_7353(class_2561.method_30163("§dLinked to " + target.method_5477().getString() + "!"), true);
    }

    /**
     * Both positions and rotations are captured before either party moves, because each is
     * overwritten by the other's; the two sounds at the old spots use pitches 1.2 and 0.8.
     */
    private void performSwap(class_1657 user, class_1297 linked, class_3218 serverWorld) {
        class_243 userPos = user.method_73189();
        class_243 linkedPos = linked.method_73189();

        float userYaw = user.method_36454();
        float userPitch = user.method_36455();
        float linkedYaw = linked.method_36454();
        float linkedPitch = linked.method_36455();

        spawnSwapParticles(serverWorld, userPos);
        spawnSwapParticles(serverWorld, linkedPos);

        serverWorld.method_43128(null, userPos.field_1352, userPos.field_1351, userPos.field_1350,
                class_3417.field_14879, class_3419.field_15248, 1.0F, 1.2F);
        serverWorld.method_43128(null, linkedPos.field_1352, linkedPos.field_1351, linkedPos.field_1350,
                class_3417.field_14879, class_3419.field_15248, 1.0F, 0.8F);

        // Since both targets were captured above, moving the user first does not change where the
        // linked entity ends up.
        user.method_5859(linkedPos.field_1352, linkedPos.field_1351, linkedPos.field_1350);
        user.method_36456(linkedYaw);
        user.method_36457(linkedPitch);

        linked.method_5859(userPos.field_1352, userPos.field_1351, userPos.field_1350);
        linked.method_36456(userYaw);
        linked.method_36457(userPitch);

        // Only server players are additionally sent a packet built from themselves after the move.
        if (user instanceof class_3222 serverPlayer) {
            serverPlayer.field_13987.method_14364(new class_2743(serverPlayer));
        }

        // The same captured points are used again; after the swap each is occupied by the other
        // party.
        spawnSwapParticles(serverWorld, userPos);
        spawnSwapParticles(serverWorld, linkedPos);

        user.method_7353(class_2561.method_30163("§dSwapped positions!"), true);
    }

    /**
     * Ends spectating for players whose mirror has left their inventory, as a dropped or stored
     * stack is no longer ticked.
     */
    public static void tick(MinecraftServer server) {
        // Iterating over a copy lets stopSpectating remove entries without a
        // ConcurrentModificationException on the live map.
        for (Map.Entry<class_3222, class_1799> entry : List.copyOf(SPECTATORS.entrySet())) {
            class_3222 player = entry.getKey();
            class_1799 stack = entry.getValue();
            // Because && binds tighter than ||, this reads as empty OR (not in main hand AND not
            // in off hand).
            if (stack.method_7960() || player.method_6047() != stack && player.method_6079() != stack) {
                stopSpectating(player, stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461(), stack);
            }
        }
    }

    /**
     * The four view keys are always stripped and written back, whether or not the player was
     * restored.
     */
    private static void stopSpectating(class_3222 serverPlayer, class_2487 nbt, class_1799 stack) {
        // Only the player spectating through this very stack gets the camera back and is moved;
        // the flag on a carried-off copy is just cleared.
        if (SPECTATORS.get(serverPlayer) == stack) {
            SPECTATORS.remove(serverPlayer);
            serverPlayer.field_13987.method_14364(new class_2734(serverPlayer));

            double x = nbt.method_68563("spec_x", serverPlayer.method_23317());
            double y = nbt.method_68563("spec_y", serverPlayer.method_23318());
            double z = nbt.method_68563("spec_z", serverPlayer.method_23321());
            serverPlayer.method_5859(x, y, z);
            serverPlayer.method_7353(class_2561.method_30163("§dStopped viewing."), true);
        }

        nbt.method_10551("spectating");
        nbt.method_10551("spec_x");
        nbt.method_10551("spec_y");
        nbt.method_10551("spec_z");
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /**
     * Returns null rather than throwing for null, empty or malformed input; callers treat null as
     * no entity.
     */
    private static UUID parseUuid(String str) {
        if (str == null || str.isEmpty()) return null;
        try {
            return UUID.fromString(str);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Two bursts one block above the given point: 30 of one particle type and 15 of another.
     */
    private void spawnSwapParticles(class_3218 world, class_243 pos) {
        world.method_65096(class_2398.field_23190, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350, 30, 0.4, 0.8, 0.4, 0.05);
        world.method_65096(class_2398.field_11215, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350, 15, 0.3, 0.6, 0.3, 0.5);
    }

    /**
     * Chooses its lines only by whether linked_name is present, not by whether the entity still
     * exists.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent,
                             Consumer<class_2561> textConsumer, class_1836 type) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();

        if (nbt.method_10545("linked_name")) {
            String name = nbt.method_68564("linked_name", "Unknown");
            textConsumer.accept(class_2561.method_43470("Linked: " + name).method_27692(class_124.field_1076));
            textConsumer.accept(class_2561.method_43470("Right-click to swap").method_27692(class_124.field_1080));
            textConsumer.accept(class_2561.method_43470("Shift+right-click to spectate").method_27692(class_124.field_1063));
        } else {
            textConsumer.accept(class_2561.method_43470("No entity linked").method_27692(class_124.field_1080));
            textConsumer.accept(class_2561.method_43470("Right-click a mob to link").method_27692(class_124.field_1063));
        }
    }
}
