// Stand-in for Minecraft's NbtList (class_2499): a list of NBT values.
package net.minecraft;

import java.util.ArrayList;
import java.util.Optional;

public class class_2499 extends ArrayList<Object> {
	public class_2499 copy() {
		class_2499 copy = new class_2499();
		forEach(value -> copy.add(value instanceof class_2487 c ? c.copy() : value));
		return copy;
	}

	public Optional<class_2487> method_10602(int index) {
		return get(index) instanceof class_2487 c ? Optional.of(c) : Optional.empty();
	}
}
