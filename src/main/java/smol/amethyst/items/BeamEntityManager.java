package smol.amethyst.items;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.server.MinecraftServer;

/**
 * Removes entities that are only shown for a while, such as the gauntlet's beam and the lantern's
 * shards, once their ticks have run out. {@link #tick(MinecraftServer)} must be called every server
 * tick.
 */
public class BeamEntityManager {

    /**
     * Shared by all worlds. ArrayList has no locking, so schedule and tick need to run on the same
     * thread.
     */
    private static final List<PendingRemoval> pending = new ArrayList<>();

    public static void schedule(class_1297 entity, int ticks) {
        pending.add(new PendingRemoval(entity, ticks));
    }

    public static void tick(MinecraftServer server) {
        Iterator<PendingRemoval> it = pending.iterator();
        while (it.hasNext()) {
            PendingRemoval removal = it.next();
            // As in EchoStrikeHandler, a delay of 40 removes the entity on the 40th tick call.
            removal.ticksRemaining--;
            if (removal.ticksRemaining <= 0) {
                removal.entity.method_31472();
                it.remove();
            }
        }
    }

    private static class PendingRemoval {
        final class_1297 entity;
        int ticksRemaining;

        PendingRemoval(class_1297 entity, int ticksRemaining) {
            this.entity = entity;
            this.ticksRemaining = ticksRemaining;
        }
    }
}
