package smol.amethyst.enchantments;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

/**
 * Delays a second damage hit on a target by a configurable number of server ticks.
 * {@link #tick(MinecraftServer)} must be called every server tick.
 */
public class EchoStrikeHandler {

    /**
     * Shared by all worlds. ArrayList has no locking, so schedule and tick need to run on the same
     * thread.
     */
    private static final List<PendingEcho> pending = new ArrayList<>();

    public static void schedule(class_3218 world, class_1309 target, class_1657 attacker, float damage, int delayTicks) {
        pending.add(new PendingEcho(world, target, attacker, damage, delayTicks));
    }

    public static void tick(MinecraftServer server) {
        List<PendingEcho> due = new ArrayList<>();
        Iterator<PendingEcho> it = pending.iterator();
        while (it.hasNext()) {
            PendingEcho echo = it.next();
            // The decrement comes before the check, so a delay of 3 fires on the third tick call.
            // A delay of 0 or less fires on the next one.
            echo.ticksRemaining--;
            if (echo.ticksRemaining <= 0) {
                due.add(echo);
                // Removal goes through the iterator. Removing from the list directly inside this
                // loop would throw ConcurrentModificationException.
                it.remove();
            }
        }
        // Applied after the loop: an echo hit from an attacker with the Echo effect schedules a new
        // echo, which must not be added to the list while it is iterated.
        due.forEach(PendingEcho::apply);
    }

    private static class PendingEcho {
        final class_3218 world;
        final class_1309 target;
        final class_1657 attacker;
        final float damage;
        int ticksRemaining;

        PendingEcho(class_3218 world, class_1309 target, class_1657 attacker, float damage, int ticksRemaining) {
            this.world = world;
            this.target = target;
            this.attacker = attacker;
            this.damage = damage;
            this.ticksRemaining = ticksRemaining;
        }

        void apply() {
            // A dead or removed target gets no hit, but the echo is still dropped from the list.
            if (!target.method_5805() || target.method_31481()) return;
            target.method_64397(world, world.method_48963().method_48802(attacker), damage);
            // echo visual + sound
            world.method_65096(class_2398.field_38908,
                target.method_23317(), target.method_23323(0.5), target.method_23321(),
                1, 0.0, 0.0, 0.0, 0.0);
            world.method_8396(null, target.method_24515(),
                class_3417.field_38830, class_3419.field_15248, 0.3f, 2.0f);
        }
    }
}
