// Stand-in for Minecraft's NbtCompound (class_2487): named values, with typed getters that fall back.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public class_2487 copy() {
		class_2487 copy = new class_2487();
		values.forEach((key, value) -> copy.values.put(key, value instanceof class_2487 c ? c.copy() : value instanceof class_2499 l ? l.copy() : value));
		return copy;
	}

	public boolean method_10545(String key) {
		return values.containsKey(key);
	}

	public void method_10551(String key) {
		values.remove(key);
	}

	public Object method_10566(String key, Object value) {
		return values.put(key, value);
	}

	public void method_10569(String key, int value) {
		values.put(key, value);
	}

	public void method_10548(String key, float value) {
		values.put(key, value);
	}

	public void method_10549(String key, double value) {
		values.put(key, value);
	}

	public void method_10556(String key, boolean value) {
		values.put(key, value);
	}

	public void method_10582(String key, String value) {
		values.put(key, value);
	}

	public int method_68083(String key, int fallback) {
		return values.get(key) instanceof Number n ? n.intValue() : fallback;
	}

	public float method_66563(String key, float fallback) {
		return values.get(key) instanceof Number n ? n.floatValue() : fallback;
	}

	public double method_68563(String key, double fallback) {
		return values.get(key) instanceof Number n ? n.doubleValue() : fallback;
	}

	public String method_68564(String key, String fallback) {
		return values.get(key) instanceof String s ? s : fallback;
	}

	/**
	 * Booleans are kept as Boolean here, so only this getter reads them and the number getters
	 * give the fallback; Minecraft stores a boolean as a byte, which getInt reads and getBoolean
	 * takes as nonzero.
	 */
	public boolean method_68566(String key, boolean fallback) {
		return values.get(key) instanceof Boolean b ? b : fallback;
	}

	public Optional<class_2499> method_10554(String key) {
		return values.get(key) instanceof class_2499 l ? Optional.of(l) : Optional.empty();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_2487 other && values.equals(other.values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}
}
