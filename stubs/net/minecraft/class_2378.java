// Stand-in for Minecraft's Registry (class_2378): values by id, in registration order.
package net.minecraft;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps ids to values in registration order, and values back to ids by identity.
 */
public class class_2378<T> implements class_7225.class_7226<T> {
	private final Map<class_2960, T> values = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new IdentityHashMap<>();

	/**
	 * A repeated id overwrites the earlier value here, where Minecraft throws.
	 */
	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		registry.values.put(id, value);
		registry.ids.put(value, id);
		return value;
	}

	public static <T> class_6880<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
		return new class_6880<>(method_10230(registry, id, value));
	}

	public class_2960 method_10221(T value) {
		return ids.get(value);
	}

	public T method_63535(class_2960 id) {
		return values.get(id);
	}

	public T method_29107(class_5321<T> key) {
		return values.get(key.value());
	}

	public class_6880<T> method_47983(T value) {
		return new class_6880<>(value);
	}

	@Override
	public class_6880<T> method_46747(class_5321<T> key) {
		T value = method_29107(key);
		if (value == null) {
			throw new IllegalStateException("Missing element " + key.value());
		}
		return new class_6880<>(value);
	}

	public Collection<T> values() {
		return values.values();
	}
}
