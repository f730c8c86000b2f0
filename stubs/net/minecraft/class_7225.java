// Stand-in for Minecraft's RegistryWrapper (class_7225): lookups of registry entries by key.
package net.minecraft;

public interface class_7225 {
	interface class_7226<T> {
		class_6880<T> method_46747(class_5321<T> key);
	}

	interface class_7874 {
		<T> class_7226<T> method_46762(class_5321<class_2378<T>> registry);
	}
}
