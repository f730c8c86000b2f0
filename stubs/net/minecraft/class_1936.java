// Stand-in for Minecraft's WorldAccess (class_1936): sounds at a block and game events, recorded.
package net.minecraft;

import java.util.List;

public interface class_1936 {
	List<class_6880<class_5712>> gameEvents();

	void method_8396(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

	default void method_33596(class_1297 entity, class_6880<class_5712> event, class_2338 pos) {
		gameEvents().add(event);
	}
}
