// Stand-in for Minecraft's Text (class_2561): literal or translatable text; translations come from the loaded mods' assets/<ns>/lang/en_us.json.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import net.fabricmc.loader.Launcher;

public class class_2561 {
	private static Map<String, String> english;
	private final String text;
	private final boolean translatable;
	public class_124 formatting;

	private class_2561(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	public static class_2561 method_30163(String text) {
		return new class_2561(text, false);
	}

	public static class_2561 method_43470(String text) {
		return new class_2561(text, false);
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key, true);
	}

	/**
	 * Keeps only the last formatting given; Minecraft merges each into the style, so a colour then
	 * bold keeps both.
	 */
	public class_2561 method_27692(class_124 formatting) {
		this.formatting = formatting;
		return this;
	}

	public String getString() {
		if (!translatable) {
			return text;
		}
		if (english == null) {
			english = new HashMap<>();
			Launcher.modJson(Pattern.compile("assets/[^/]+/lang/en_us\\.json")).values()
					.forEach(json -> json.entrySet().forEach(e -> english.put(e.getKey(), e.getValue().getAsString())));
		}
		return english.getOrDefault(text, text);
	}

	@Override
	public String toString() {
		return getString();
	}
}
