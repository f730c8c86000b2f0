/*
 * Mixin on class_1309 that runs at the head of method_64397 and can cancel it with a false result
 * before the original body runs. When the source's method_5526 is a class_1676, REFLECTIVE_SHELL
 * gives a chance to reverse that projectile and cancel. If no reflection happens and the hit would
 * take health from above 0 to 0 or below, AMETHYST_WARD sets health to 1, plays effects, uses up a
 * warded stack in the field_6174 slot and cancels.
 */
package smol.amethyst.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import smol.amethyst.BetterAmethystEnchantments;

@Mixin(class_1309.class)
public abstract class DamageEnchantmentMixin {

    @Inject(method = "method_64397", at = @At("HEAD"), cancellable = true)
    private void betterAmethyst_onDamage(class_3218 world, class_1282 source,
                                         float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;

        if (source.method_5526() instanceof class_1676 projectile) {
            int shellLevel = BetterAmethystEnchantments.getEquipmentLevel(BetterAmethystEnchantments.REFLECTIVE_SHELL, self);
            if (shellLevel > 0) {
                // Chance grows by 0.15 per level, so level 2 reflects when the value from
                // method_43057 is below 0.30.
                float chance = 0.15F * shellLevel;
                if (self.method_59922().method_43057() < chance) {
                    class_243 vel = projectile.method_18798();
                    // Scaling velocity by -1 sends the projectile back along its path, and self is
                    // then passed to method_7432 on it.
                    projectile.method_18799(vel.method_1021(-1));
                    projectile.method_7432(self);
                    world.method_65096(class_2398.field_11208,
                            self.method_23317(), self.method_23323(0.5), self.method_23321(),
                            15, 0.5, 0.5, 0.5, 0.1);
                    world.method_60511(null, self.method_23317(), self.method_23318(), self.method_23321(),
                            class_3417.field_15150,
                            class_3419.field_15248, 1.0F, 1.5F);
                    // Returning false from the cancelled call means this projectile hit applies no
                    // damage.
                    cir.setReturnValue(false);
                    return;
                }
            }
        }

        // Only lethal hits qualify: health 5 against an amount of 5 passes, but an entity already
        // at 0 health is skipped.
        if (self.method_6032() - amount <= 0 && self.method_6032() > 0) {
            // Sources carrying either of these two class_8111 tags return before the ward, so they
            // can still kill.
            if (source.method_49708(class_8111.field_44869)
                    || source.method_49708(class_8111.field_42347)) return;

            int wardLevel = BetterAmethystEnchantments.getEquipmentLevel(BetterAmethystEnchantments.AMETHYST_WARD, self);
            if (wardLevel > 0) {
                // Health is set to 1 first. Then method_8437 is called at the entity's own
                // position, with self as its first argument and 4.0F.
                self.method_6033(1.0F);
                world.method_8437(self, self.method_23317(), self.method_23318(), self.method_23321(),
                        4.0F, class_1937.class_7867.field_40888);
                world.method_65096(class_2398.field_23190,
                        self.method_23317(), self.method_23323(0.5), self.method_23321(),
                        50, 1.5, 1.0, 1.5, 0.05);
                world.method_43128(null, self.method_23317(), self.method_23318(), self.method_23321(),
                        class_3417.field_26979,
                        class_3419.field_15248, 2.0F, 0.5F);
                // The level is read again from the field_6174 slot alone, so only a warded stack
                // there is shrunk by its own full count. A ward level that comes from other
                // equipment leaves its stack intact.
                class_1799 chestplate = self.method_6118(class_1304.field_6174);
                if (BetterAmethystEnchantments.getLevel(BetterAmethystEnchantments.AMETHYST_WARD, chestplate, self) > 0) {
                    chestplate.method_7934(chestplate.method_7947());
                }
                cir.setReturnValue(false); // cancel the damage
            }
        }
    }
}
