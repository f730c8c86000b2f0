// Stand-in for Minecraft's LootTable (class_52) and its Builder (class_53): pools rolled with a random.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
	public final List<class_55> pools;

	private class_52(List<class_55> pools) {
		this.pools = pools;
	}

	public List<class_1799> roll(class_5819 random) {
		List<class_1799> loot = new ArrayList<>();
		pools.forEach(pool -> pool.roll(random, loot));
		return loot;
	}

	public static class class_53 {
		private final List<class_55> pools = new ArrayList<>();

		public class_53 method_336(class_55 pool) {
			pools.add(pool);
			return this;
		}

		public class_52 build() {
			return new class_52(List.copyOf(pools));
		}
	}
}
