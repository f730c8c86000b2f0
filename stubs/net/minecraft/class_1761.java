// Stand-in for Minecraft's ItemGroup (class_1761) with its Builder (class_7913), Entries (class_7704) and EntryCollector (class_7914).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

/**
 * Built through its builder; display stacks come from the group's own collector first, then
 * Fabric's listeners.
 */
public class class_1761 {
	private final class_2561 displayName;
	private final Supplier<class_1799> icon;
	private final class_7914 collector;

	private class_1761(class_7913 builder) {
		displayName = builder.displayName;
		icon = builder.icon;
		collector = builder.collector;
	}

	public class_2561 getDisplayName() {
		return displayName;
	}

	public class_1799 getIcon() {
		return icon.get();
	}

	/** What the host shows in the group: its own entries, then what Fabric's listeners add. */
	public List<class_1799> getDisplayStacks() {
		List<class_1799> stacks = new ArrayList<>();
		class_7704 entries = item -> stacks.add(new class_1799(item));
		// The collector gets null as display context, where Minecraft passes real display
		// parameters.
		collector.accept(null, entries);
		class_2960 id = class_7923.field_44687.method_10221(this);
		ItemGroupEvents.modifyEntriesEvent(class_5321.method_29179(class_7924.ITEM_GROUP, id)).invoker().modifyEntries(entries);
		return stacks;
	}

	public static class class_7913 {
		private class_2561 displayName;
		private Supplier<class_1799> icon = () -> class_1799.field_8037;
		private class_7914 collector = (context, entries) -> {
		};

		public class_7913 method_47321(class_2561 displayName) {
			this.displayName = displayName;
			return this;
		}

		public class_7913 method_47320(Supplier<class_1799> icon) {
			this.icon = icon;
			return this;
		}

		public class_7913 method_47317(class_7914 collector) {
			this.collector = collector;
			return this;
		}

		public class_1761 method_47324() {
			return new class_1761(this);
		}
	}

	public interface class_7704 {
		void method_45421(class_1792 item);
	}

	public interface class_7914 {
		void accept(Object displayContext, class_7704 entries);
	}
}
