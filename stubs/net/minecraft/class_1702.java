// Stand-in for Minecraft's HungerManager (class_1702): food and saturation levels.
package net.minecraft;

/**
 * Food starts at 20 and saturation at 5, and eating caps both.
 */
public class class_1702 {
	private int food = 20;
	private float saturation = 5;

	public int method_7586() {
		return food;
	}

	public float method_7589() {
		return saturation;
	}

	public void method_7580(int food) {
		this.food = food;
	}

	public void method_7581(float saturation) {
		this.saturation = saturation;
	}

	public void eat(class_4174 food) {
		this.food = Math.min(20, this.food + food.nutrition());
		saturation = Math.min(saturation + food.saturation(), this.food);
	}
}
