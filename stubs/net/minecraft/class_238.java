// Stand-in for Minecraft's Box (class_238): an axis-aligned box.
package net.minecraft;

import java.util.Optional;

public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public class_238 method_1014(double d) {
		return new class_238(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
	}

	public class_238 method_997(class_243 v) {
		return new class_238(minX + v.field_1352, minY + v.field_1351, minZ + v.field_1350, maxX + v.field_1352, maxY + v.field_1351, maxZ + v.field_1350);
	}

	public class_238 method_18804(class_243 v) {
		return new class_238(minX + Math.min(0, v.field_1352), minY + Math.min(0, v.field_1351), minZ + Math.min(0, v.field_1350),
				maxX + Math.max(0, v.field_1352), maxY + Math.max(0, v.field_1351), maxZ + Math.max(0, v.field_1350));
	}

	public boolean intersects(class_238 o) {
		return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
	}

	public boolean contains(class_243 p) {
		return p.field_1352 >= minX && p.field_1352 < maxX && p.field_1351 >= minY && p.field_1351 < maxY && p.field_1350 >= minZ && p.field_1350 < maxZ;
	}

	/** Where the segment from start to end first enters this box (slab test). */
	public Optional<class_243> raycast(class_243 start, class_243 end) {
		double[] from = {start.field_1352, start.field_1351, start.field_1350};
		double[] delta = {end.field_1352 - from[0], end.field_1351 - from[1], end.field_1350 - from[2]};
		double[] min = {minX, minY, minZ}, max = {maxX, maxY, maxZ};
		double enter = 0, exit = 1;
		for (int i = 0; i < 3; i++) {
			if (delta[i] == 0) {
				if (from[i] < min[i] || from[i] > max[i]) return Optional.empty();
				continue;
			}
			double t1 = (min[i] - from[i]) / delta[i], t2 = (max[i] - from[i]) / delta[i];
			enter = Math.max(enter, Math.min(t1, t2));
			exit = Math.min(exit, Math.max(t1, t2));
		}
		// A start inside the box or on its surface leaves enter at 0 and returns the start itself;
		// Minecraft's Box.raycast gives empty there, as it only takes faces hit past the start.
		return enter <= exit ? Optional.of(start.method_1031(delta[0] * enter, delta[1] * enter, delta[2] * enter)) : Optional.empty();
	}
}
