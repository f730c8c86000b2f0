// Stand-in for Minecraft's DynamicRegistryManager (class_5455): the enchantments the loaded mods define in data/<ns>/enchantment/<path>.json.
package net.minecraft;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.loader.Launcher;

public class class_5455 implements class_7225.class_7874 {
	private static final Pattern ENCHANTMENT_FILE = Pattern.compile("data/([^/]+)/enchantment/([^/]+)\\.json");
	private final class_2378<class_1887> enchantments = new class_2378<>();

	public class_5455() {
		Launcher.modJson(ENCHANTMENT_FILE).forEach((path, json) -> {
			Matcher m = ENCHANTMENT_FILE.matcher(path);
			m.matches();
			class_2378.method_10230(enchantments, class_2960.method_60655(m.group(1), m.group(2)), new class_1887(json.get("max_level").getAsInt()));
		});
	}

	@SuppressWarnings("unchecked")
	public <E> class_2378<E> method_30530(class_5321<class_2378<E>> registry) {
		// Any key but the enchantment registry throws here; Minecraft's manager also holds the
		// other dynamic registries.
		if (!registry.equals(class_7924.field_41265)) {
			throw new IllegalStateException("Missing registry " + registry.value());
		}
		return (class_2378<E>) enchantments;
	}

	@Override
	public <T> class_7225.class_7226<T> method_46762(class_5321<class_2378<T>> registry) {
		return method_30530(registry);
	}
}
