/*
 * Cancels method_22861 on class_1297 at its head and returns SCULK_COLOR for any class_1309 whose
 * class_1294.field_5912 effect has amplifier 1 or more. Other entities fall through to the
 * original result, as does that effect at amplifier 0.
 */
package smol.amethyst.mixin;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class GlowingColorMixin {

    private static final int SCULK_COLOR = 0x0D9B8A;

    @Inject(method = "method_22861", at = @At("HEAD"), cancellable = true)
    private void betterAmethyst_sculkGlowColor(CallbackInfoReturnable<Integer> cir) {
        class_1297 self = (class_1297) (Object) this;
        if (self instanceof class_1309 living) {
            class_1293 effect = living.method_6112(class_1294.field_5912);
            // The null check covers entities without the effect, and amplifier 0 deliberately
            // keeps the normal colour.
            if (effect != null && effect.method_5578() >= 1) {
                cir.setReturnValue(SCULK_COLOR);
            }
        }
    }
}
