// Stand-in for Fabric API's ServerLivingEntityEvents: ALLOW_DEATH, asked when a living entity's health reaches zero.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class ServerLivingEntityEvents {
	public static final Event<AllowDeath> ALLOW_DEATH = new Event<>(listeners -> (entity, source, amount) ->
			listeners.stream().allMatch(l -> l.allowDeath(entity, source, amount)));

	public interface AllowDeath {
		boolean allowDeath(class_1309 entity, class_1282 damageSource, float damageAmount);
	}
}
