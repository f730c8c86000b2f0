// Stand-in for Minecraft's BlockStateParticleEffect (class_2388): a particle of a block state.
package net.minecraft;

public class class_2388 extends class_2394 {
	public final class_2680 state;

	public class_2388(class_2394 type, class_2680 state) {
		super(type.name);
		this.state = state;
	}
}
