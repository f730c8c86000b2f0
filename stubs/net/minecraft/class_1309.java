// Stand-in for Minecraft's LivingEntity (class_1309): health, attributes, status effects, equipment, knockback and damage.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

/**
 * Keeps health within zero and the maximum, and derives attributes from defaults and active
 * effects.
 */
public class class_1309 extends class_1297 {
	private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
	private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
	private float health;

	public class_1309(class_1299<?> type, class_1937 world) {
		super(type, world);
		health = method_6063();
	}

	/**
	 * Only status effect modifiers are counted here; Minecraft also applies modifiers from
	 * equipment and other sources.
	 */
	public double method_45325(class_6880<class_1320> attribute) {
		double base = attribute.equals(class_5134.field_23716) ? method_5864().maxHealth : attribute.comp_349().fallback();
		double multiplier = 1;
		for (class_1293 effect : effects.values()) {
			class_1322 modifier = effect.method_5579().comp_349().modifiers.get(attribute);
			if (modifier != null) {
				double amount = modifier.value() * (effect.method_5578() + 1);
				if (modifier.operation() == class_1322.class_1323.field_6328) {
					base += amount;
				} else {
					multiplier *= 1 + amount;
				}
			}
		}
		return base * multiplier;
	}

	public float method_6063() {
		return (float) method_45325(class_5134.field_23716);
	}

	public float method_6032() {
		return health;
	}

	public void method_6033(float health) {
		this.health = Math.max(0, Math.min(health, method_6063()));
	}

	@Override
	public boolean method_5805() {
		return super.method_5805() && health > 0;
	}

	@Override
	public boolean method_5863() {
		return !method_31481();
	}

	@Override
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		boolean hurt = method_5805() && amount > 0;
		if (hurt) {
			float before = health;
			method_6033(health - amount);
			if (health <= 0 && !ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) {
				health = before;
			}
		}
		return hurt;
	}

	/**
	 * Knockback resistance is ignored and the upward push does not depend on standing on the
	 * ground, unlike Minecraft.
	 */
	public void method_6005(double strength, double x, double z) {
		double length = Math.sqrt(x * x + z * z);
		if (length > 0) {
			class_243 v = method_18798();
			method_18799(new class_243(v.field_1352 / 2 - x / length * strength, Math.min(0.4, v.field_1351 / 2 + strength), v.field_1350 / 2 - z / length * strength));
		}
	}

	public boolean method_6092(class_1293 effect) {
		class_1293 old = effects.get(effect.method_5579());
		if (old != null && (effect.method_5578() < old.method_5578() || effect.method_5578() == old.method_5578() && effect.method_5584() <= old.method_5584())) {
			return false;
		}
		effects.put(effect.method_5579(), effect);
		return true;
	}

	public boolean method_6059(class_6880<class_1291> effect) {
		return effects.containsKey(effect);
	}

	public class_1293 method_6112(class_6880<class_1291> effect) {
		return effects.get(effect);
	}

	public Collection<class_1293> method_6026() {
		return effects.values();
	}

	public boolean method_6012() {
		boolean had = !effects.isEmpty();
		effects.clear();
		return had;
	}

	public class_1799 method_6118(class_1304 slot) {
		return equipment.getOrDefault(slot, class_1799.field_8037);
	}

	public void method_5673(class_1304 slot, class_1799 stack) {
		equipment.put(slot, stack);
	}

	public class_1799 method_5998(class_1268 hand) {
		return method_6118(hand.slot);
	}

	public class_1799 method_6047() {
		return method_6118(class_1304.field_6173);
	}

	public class_1799 method_6079() {
		return method_6118(class_1304.field_6171);
	}

	@Override
	protected void writeData(class_2487 nbt) {
		super.writeData(nbt);
		nbt.method_10548("Health", health);
	}

	@Override
	protected void readData(class_2487 nbt) {
		super.readData(nbt);
		health = nbt.method_66563("Health", health);
	}

	@Override
	public void tick() {
		for (Iterator<class_1293> it = effects.values().iterator(); it.hasNext(); ) {
			if (!it.next().tick()) {
				it.remove();
			}
		}
		method_6033(health);
	}
}
