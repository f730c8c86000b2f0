/*
 * Default-method injection into the class_1936 interface that cancels method_33596 at its head. It
 * does so when the entity argument is a class_1309 for which method_5715 is true and
 * getEquipmentLevel reports VIBRATION_CLOAK above 0. A null entity or any non-living entity fails
 * the instanceof test and falls through unchanged.
 */
package smol.amethyst.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_5712;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import smol.amethyst.BetterAmethystEnchantments;

@Mixin(class_1936.class)
public interface VibrationCloakMixin {

    // Sneaking entities wearing Vibration Cloak emit no game events
    @Inject(method = "method_33596", at = @At("HEAD"), cancellable = true)
    default void betterAmethyst_cancelVibrations(
            class_1297 entity,
            class_6880<class_5712> event,
            class_2338 pos,
            CallbackInfo ci) {
        if (entity instanceof class_1309 living) {
            if (living.method_5715()
                    && BetterAmethystEnchantments.getEquipmentLevel(BetterAmethystEnchantments.VIBRATION_CLOAK, living) > 0) {
                // Cancelling at HEAD skips the whole original body, so event and pos are never
                // used on this path.
                ci.cancel();
            }
        }
    }
}
