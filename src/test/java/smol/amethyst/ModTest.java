/*
 * Runs the mods' main entrypoints once per JVM when the class loads, then gives each test instance
 * its own started server and world. Helpers place players and entities in that world, equip and
 * enchant stacks, advance the server tick by tick, and turn stack data or tooltip lines into
 * values a test can assert on.
 */
package smol.amethyst;

import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_2487;
import net.minecraft.server.MinecraftServer;

/** Boots the mod once, the way the launcher does, and gives each test a fresh started server. */
abstract class ModTest {
	static {
		try {
			Launcher.boot(false);
		} catch (ReflectiveOperationException e) {
			// A checked exception cannot leave a static initializer, so it is wrapped here. The
			// class then fails to load, and later uses of it raise NoClassDefFoundError.
			throw new ExceptionInInitializerError(e);
		}
	}

	final MinecraftServer server = new MinecraftServer();
	final class_3218 world = server.world;

	{
		// Runs after both field initializers, since they execute in textual order, so the world is
		// read before the server starts.
		server.start();
	}

	class_3222 player(double x, double y, double z) {
		class_3222 player = new class_3222(world);
		player.method_5814(x, y, z);
		world.method_8649(player);
		return player;
	}

	<T extends class_1297> T spawn(class_1299<T> type, double x, double y, double z) {
		T entity = type.method_5883(world, class_3730.field_16471);
		entity.method_5814(x, y, z);
		world.method_8649(entity);
		return entity;
	}

	static class_1799 equip(class_1309 entity, class_1304 slot, class_1792 item) {
		class_1799 stack = new class_1799(item);
		entity.method_5673(slot, stack);
		return stack;
	}

	class_1799 enchant(class_1799 stack, class_5321<class_1887> key, int level) {
		stack.addEnchantment(server.registries.method_30530(class_7924.field_41265).method_46747(key), level);
		return stack;
	}

	/**
	 * Zero or a negative count runs no ticks.
	 */
	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
	}

	static class_2487 data(class_1799 stack) {
		return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
	}

	static String text(List<class_2561> lines) {
		return lines.stream().map(class_2561::getString).collect(Collectors.joining("\n"));
	}
}
