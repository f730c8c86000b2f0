/*
 * Mixin that runs at the tail of method_64397 on class_1309, after the original logic, and applies
 * two effects from BetterAmethystEffects. An attacker under ECHO schedules a follow-up hit through
 * EchoStrikeHandler, but only when that attacker is a class_1657. A victim under SHATTER that
 * takes a positive amount has extra wear put on the stacks in four class_1304 slots, followed by
 * particles and a sound.
 */
package smol.amethyst.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import smol.amethyst.BetterAmethystEffects;
import smol.amethyst.enchantments.EchoStrikeHandler;

@Mixin(class_1309.class)
public abstract class PotionEffectsMixin {

    @Inject(method = "method_64397", at = @At("TAIL"))
    private void betterAmethyst_potionEffects(class_3218 world, class_1282 source,
                                              float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        class_1297 attacker = source.method_5529();

        if (attacker instanceof class_1309 livingAttacker
                && livingAttacker.method_6059(BetterAmethystEffects.ECHO)) {
            int amplifier = livingAttacker.method_6112(BetterAmethystEffects.ECHO).method_5578();
            // Amplifier 0 gives half the amount, and each further amplifier adds a quarter, so 8
            // incoming at amplifier 2 schedules 8.
            float echoDamage = amount * (0.5F + 0.25F * amplifier);
            if (livingAttacker instanceof class_1657 playerAttacker) {
                EchoStrikeHandler.schedule(
                        world, self, playerAttacker, echoDamage, 20);
            }
        }

        if (self.method_6059(BetterAmethystEffects.SHATTER) && amount > 0) {
            class_1304[] armorSlots = new class_1304[] {
                    class_1304.field_6169,
                    class_1304.field_6174,
                    class_1304.field_6172,
                    class_1304.field_6166
            };
            for (class_1304 slot : armorSlots) {
                class_1799 piece = self.method_6118(slot);
                if (!piece.method_7960() && piece.method_7963()) {
                    // Extra wear is four times the amount, truncated, so 2.5 gives 10 per piece.
                    // Only non-empty stacks for which method_7963 is true reach method_60986.
                    int extra = (int)(amount * 4);
                    piece.method_60986(extra, piece.method_7909(), self, slot);
                }
            }
            world.method_65096(class_2398.field_11205,
                    self.method_23317(), self.method_23323(0.5), self.method_23321(),
                    10, 0.4, 0.5, 0.4, 0.1);
            world.method_8396(null, self.method_24515(),
                    class_3417.field_15081,
                    class_3419.field_15251, 0.8F, 1.2F);
        }
    }
}
