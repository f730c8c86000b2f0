// Stand-in for Minecraft's LootPool (class_55), built in place: rolls, chance conditions and item entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
	public final List<class_219> conditions = new ArrayList<>();
	public final List<class_77> entries = new ArrayList<>();
	private class_44 rolls = class_44.method_32448(1);

	public static class_55 method_347() {
		return new class_55();
	}

	public class_55 method_352(class_44 rolls) {
		this.rolls = rolls;
		return this;
	}

	public class_55 method_356(class_219 condition) {
		conditions.add(condition);
		return this;
	}

	public class_55 method_351(class_77 entry) {
		entries.add(entry);
		return this;
	}

	void roll(class_5819 random, List<class_1799> loot) {
		if (entries.isEmpty() || !conditions.stream().allMatch(c -> random.method_43057() < c.chance())) {
			return;
		}
		// A fractional roll count is truncated here (1.5 gives 1 roll), while Minecraft rounds it
		// (giving 2).
		for (int i = 0; i < (int) rolls.value(); i++) {
			loot.add(entries.get(random.nextInt(entries.size())).create(random));
		}
	}
}
