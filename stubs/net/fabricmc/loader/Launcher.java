// Stand-in for Fabric Loader's launcher (Knot): applies the mods' mixins and calls their entrypoints.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Launcher {
	public static final List<Path> MOD_ROOTS = new ArrayList<>();
	private static final List<JsonObject> MODS = new ArrayList<>();
	private static final Pattern SKIP = Pattern.compile("(java|javax|jdk|sun|com/sun|org/spongepowered|org/objectweb|com/google|org/slf4j|org/junit|org/opentest4j|org/apiguardian|org/apache/maven|net/fabricmc/loader)/");

	static {
		try {
			// Only fabric.mod.json files found on the class path are read, and their depends are
			// never checked; Fabric Loader also scans a mods folder and refuses mods whose
			// dependencies are missing.
			for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
				URI uri = url.toURI();
				if (uri.getScheme().equals("jar")) {
					FileSystems.newFileSystem(uri, Map.of());
				}
				Path root = Path.of(uri).getParent();
				MOD_ROOTS.add(root);
				try (Reader in = Files.newBufferedReader(root.resolve("fabric.mod.json"))) {
					MODS.add(new JsonParser().parse(in).getAsJsonObject());
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void premain(String args, Instrumentation inst) throws Exception {
		System.setProperty("mixin.service", MixinService.class.getName());
		MixinBootstrap.init();
		for (JsonObject mod : MODS) {
			if (mod.has("mixins")) {
				// Each entry must be a string here; Fabric Loader also accepts objects giving a
				// config and an environment.
				mod.getAsJsonArray("mixins").forEach(e -> Mixins.addConfiguration(e.getAsString()));
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.SERVER);
		IMixinTransformer transformer = MixinService.factory.createTransformer();
		PrintStream err = System.err;
		inst.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> cls, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || name == null || SKIP.matcher(name).lookingAt()) {
					return null;
				}
				try {
					return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
				} catch (Throwable e) {
					e.printStackTrace(err);
					Runtime.getRuntime().halt(1);
					return null;
				}
			}
		});
	}

	/** The JSON files the loaded mods ship whose path from the mod's root matches the pattern, by that path. */
	public static Map<String, JsonObject> modJson(Pattern pattern) {
		Map<String, JsonObject> found = new TreeMap<>();
		for (Path root : MOD_ROOTS) {
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files::iterator) {
					String path = root.relativize(file).toString();
					if (pattern.matcher(path).matches()) {
						try (Reader in = Files.newBufferedReader(file)) {
							found.put(path, new JsonParser().parse(in).getAsJsonObject());
						}
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return found;
	}

	/**
	 * Only main entrypoints and, on request, client entrypoints run here; Fabric Loader also runs
	 * server entrypoints on a dedicated server.
	 */
	public static void boot(boolean client) throws ReflectiveOperationException {
		for (Object o : entrypoints("main")) {
			((net.fabricmc.api.ModInitializer) o).onInitialize();
		}
		if (client) {
			for (Object o : entrypoints("client")) {
				((net.fabricmc.api.ClientModInitializer) o).onInitializeClient();
			}
		}
	}

	private static List<Object> entrypoints(String kind) throws ReflectiveOperationException {
		List<Object> list = new ArrayList<>();
		for (JsonObject mod : MODS) {
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			if (entrypoints != null && entrypoints.has(kind)) {
				for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
					// Only plain class names are handled here, built through a public no-argument
					// constructor; Fabric Loader also accepts adapter objects and Class::member
					// references.
					list.add(Class.forName(name.getAsString()).getConstructor().newInstance());
				}
			}
		}
		return list;
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		int ticks = 20;
		boolean client = false;
		for (String arg : args) {
			if (arg.equals("client")) {
				client = true;
			} else {
				ticks = Integer.parseInt(arg);
			}
		}
		boot(client);
		net.minecraft.server.MinecraftServer server = new net.minecraft.server.MinecraftServer();
		server.start();
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
		System.out.println("Server ran " + ticks + " ticks.");
		System.exit(0);
	}
}
