// Stand-in for Minecraft's ProjectileUtil (class_1675): the nearest entity whose box a segment crosses.
package net.minecraft;

import java.util.function.Predicate;

/**
 * Of the entities in the box that pass the predicate, returns the one whose box the segment enters
 * nearest to the start.
 */
public final class class_1675 {
	public static class_3966 method_18075(class_1297 source, class_243 start, class_243 end, class_238 box, Predicate<class_1297> predicate, double maxDistanceSq) {
		class_3966 nearest = null;
		double best = maxDistanceSq;
		for (class_1297 entity : source.method_73183().method_8390(class_1297.class, box, e -> e != source && predicate.test(e))) {
			class_238 target = entity.method_5829();
			class_243 hit = target.contains(start) ? start : target.raycast(start, end).orElse(null);
			if (hit != null && start.squaredDistanceTo(hit) < best) {
				best = start.squaredDistanceTo(hit);
				nearest = new class_3966(entity, hit);
			}
		}
		return nearest;
	}
}
