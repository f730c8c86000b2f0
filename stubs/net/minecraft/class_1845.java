// Stand-in for Minecraft's BrewingRecipeRegistry (class_1845) and its Builder (class_9665): which potion an ingredient makes from a base potion.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1845 {
	private final List<Recipe> recipes;

	private class_1845(List<Recipe> recipes) {
		this.recipes = recipes;
	}

	/** The host's brewing stand: the potion made, or null when no recipe fits. */
	public class_6880<class_1842> brew(class_6880<class_1842> base, class_1792 ingredient) {
		return recipes.stream().filter(r -> r.input.equals(base) && r.ingredient == ingredient).map(r -> r.output).findFirst().orElse(null);
	}

	private record Recipe(class_6880<class_1842> input, class_1792 ingredient, class_6880<class_1842> output) {
	}

	public static class class_9665 {
		private final List<Recipe> recipes = new ArrayList<>();

		public void method_59705(class_6880<class_1842> input, class_1792 ingredient, class_6880<class_1842> output) {
			recipes.add(new Recipe(input, ingredient, output));
		}

		public class_1845 build() {
			return new class_1845(List.copyOf(recipes));
		}
	}
}
