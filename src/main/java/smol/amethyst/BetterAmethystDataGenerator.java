/*
 * Holds nothing: a final class with only a private constructor, so it cannot be instantiated.
 */
package smol.amethyst;

final class BetterAmethystDataGenerator {
	private BetterAmethystDataGenerator() {}
}
