// Stand-in for Minecraft's World (class_1937): its key, solid blocks, entities, random and damage sources; sounds, particles and explosions are recorded, not simulated.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Records sounds, particles, explosions and game events instead of simulating them, and treats
 * solid blocks as full cubes.
 */
public class class_1937 implements class_1936 {
	public final class_5819 field_9229 = new class_5819();
	public final List<class_1297> entities = new ArrayList<>();
	/** Full solid blocks; all else is air. */
	public final Set<class_2338> solidBlocks = new HashSet<>();
	public final List<class_3414> sounds = new ArrayList<>();
	public final List<class_2394> particles = new ArrayList<>();
	public final List<class_243> explosions = new ArrayList<>();
	private final List<class_6880<class_5712>> gameEvents = new ArrayList<>();
	private final class_5455 registries;
	private final class_8109 damageSources = new class_8109();
	private final class_5321<class_1937> key;

	public class_1937(class_5455 registries, class_5321<class_1937> key) {
		this.registries = registries;
		this.key = key;
	}

	public class_5321<class_1937> method_27983() {
		return key;
	}

	/**
	 * Always false here, so every world acts as a server world.
	 */
	public boolean method_8608() {
		return false;
	}

	public class_5455 method_30349() {
		return registries;
	}

	public class_8109 method_48963() {
		return damageSources;
	}

	public boolean method_8649(class_1297 entity) {
		return entities.add(entity);
	}

	public class_1297 method_66347(UUID uuid) {
		return entities.stream().filter(e -> !e.method_31481() && e.method_5667().equals(uuid)).findFirst().orElse(null);
	}

	/**
	 * Only the solid blocks are checked here; Minecraft also checks entities and the world border.
	 */
	public boolean method_8587(class_1297 entity, class_238 box) {
		return solidBlocks.stream().noneMatch(pos -> box.intersects(new class_238(pos.method_10263(), pos.method_10264(), pos.method_10260(),
				pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1)));
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (class_1297 entity : entities) {
			if (type.isInstance(entity) && !entity.method_31481() && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	public void method_43128(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound);
	}

	public void method_60511(class_1297 source, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound.comp_349());
	}

	@Override
	public void method_8396(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound);
	}

	/**
	 * Only the position is recorded; nothing is damaged or destroyed.
	 */
	public void method_8437(class_1297 source, double x, double y, double z, float power, class_7867 type) {
		explosions.add(new class_243(x, y, z));
	}

	@Override
	public List<class_6880<class_5712>> gameEvents() {
		return gameEvents;
	}

	public enum class_7867 {
		field_40888
	}
}
