// Stand-in for Minecraft's EntityType (class_1299): creates entities of a type with its size and health; loads saved ones.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.UnaryOperator;

/**
 * Registers a few entity types with fixed sizes and maximum health and makes entities from a
 * factory; loading saved data builds the entity from its id, reads it, then passes it through the
 * processor.
 */
public class class_1299<T extends class_1297> {
	public static final class_1299<class_1309> ZOMBIE = register("zombie", class_1309::new, 0.6F, 1.95F, 20);
	public static final class_1299<class_1309> COW = register("cow", class_1309::new, 0.9F, 1.4F, 10);
	public static final class_1299<class_1309> WARDEN = register("warden", class_1309::new, 0.9F, 2.9F, 500);
	public static final class_1299<class_1657> PLAYER = register("player", null, 0.6F, 1.8F, 20);
	public static final class_1299<class_1531> ARMOR_STAND = register("armor_stand", (t, w) -> new class_1531(w, 0, 0, 0), 0.5F, 1.975F, 20);
	public static final class_1299<class_1542> ITEM = register("item", (t, w) -> new class_1542(w, 0, 0, 0, class_1799.field_8037), 0.25F, 0.25F, 0);
	public static final class_1299<class_1676> ARROW = register("arrow", class_1676::new, 0.5F, 0.5F, 0);
	public static final class_1299<class_8113.class_8115> field_42460 = register("block_display", class_8113.class_8115::new, 0, 0, 0);

	private final BiFunction<class_1299<T>, class_1937, T> factory;
	final float width, height, maxHealth;

	private class_1299(BiFunction<class_1299<T>, class_1937, T> factory, float width, float height, float maxHealth) {
		this.factory = factory;
		this.width = width;
		this.height = height;
		this.maxHealth = maxHealth;
	}

	private static <T extends class_1297> class_1299<T> register(String id, BiFunction<class_1299<T>, class_1937, T> factory, float width, float height, float maxHealth) {
		return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", id), new class_1299<>(factory, width, height, maxHealth));
	}

	public T method_5883(class_1937 world, class_3730 reason) {
		return factory == null ? null : factory.apply(this, world);
	}

	public class_2561 method_5897() {
		class_2960 id = class_7923.field_41177.method_10221(this);
		return class_2561.method_43471("entity." + id.namespace() + "." + id.path());
	}

	/**
	 * Only the entity itself is loaded here; Minecraft also loads the passengers stored with it.
	 */
	public static class_1297 method_71371(class_2487 nbt, class_1937 world, class_3730 reason, class_12259 processor) {
		class_1299<?> type = class_7923.field_41177.method_63535(class_2960.method_60654(nbt.method_68564("id", "")));
		class_1297 entity = type == null ? null : type.method_5883(world, reason);
		if (entity == null) {
			return null;
		}
		entity.readData(nbt);
		return processor.apply(entity);
	}

	public interface class_12259 extends UnaryOperator<class_1297> {
	}
}
