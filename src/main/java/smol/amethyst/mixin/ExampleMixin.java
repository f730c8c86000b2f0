/*
 * Empty final class with a private constructor; it holds no mixin code or state.
 */
package smol.amethyst.mixin;

final class ExampleMixin
{
    private ExampleMixin()
    {
    }
}
