/*
 * Mixin on class_1657 that, after method_7324 finishes with a target, applies three weapon
 * enchantments on the server world. RESONANCE damages other living entities near the target.
 * CRYSTALLIZE puts two status effects on the target. ECHO_STRIKE passes a follow-up hit to
 * EchoStrikeHandler. Each block reads its own level from the stack given by method_6047, and skips
 * itself when that level is 0, so the three run independently in this fixed order.
 */
package smol.amethyst.mixin;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import smol.amethyst.BetterAmethystEnchantments;
import smol.amethyst.enchantments.EchoStrikeHandler;

@Mixin(class_1657.class)
public abstract class AttackEnchantmentMixin {

    /**
     * Injected at TAIL, so the original method body has already run before any enchantment effect
     * is applied.
     */
    @Inject(method = "method_7324", at = @At("TAIL"))
    private void betterAmethyst_afterAttack(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        var world = player.method_73183();
        // A true method_8608 ends the call here, and the cast to class_3218 below relies on that.
        if (world.method_8608()) return;
        if (!(target instanceof class_1309 livingTarget)) return;
        // Returns only when the target is both not alive per method_5805 and at or below 0 per
        // method_6032; a target that fails just one of these checks still gets every effect.
        if (!livingTarget.method_5805() && livingTarget.method_6032() <= 0) return;

        class_3218 serverWorld = (class_3218) world;
        class_1799 weapon = player.method_6047();

        int resonanceLevel = BetterAmethystEnchantments.getLevel(BetterAmethystEnchantments.RESONANCE, weapon, player);
        if (resonanceLevel > 0) {
            // Radius is 3 plus the level and splash damage is 2 per level, so level 1 gives 4 and
            // 2, and level 3 gives 6 and 6.
            double radius = 3.0 + resonanceLevel;
            float aoeDamage = 2.0F * resonanceLevel;
            class_238 aoeBox = target.method_5829().method_1014(radius);
            // The filter leaves out the attacker, the struck target and anything not alive, so
            // only bystanders take the splash.
            List<class_1309> nearby = serverWorld.method_8390(
                    class_1309.class, aoeBox,
                    e -> e != player && e != target && e.method_5805()
            );
            for (class_1309 entity : nearby) {
                // The damage source is built from player through method_48802, so each splash hit
                // is tied to the attacker.
                entity.method_64397(serverWorld, serverWorld.method_48963().method_48802(player), aoeDamage);
            }
            // Particle count is 5 plus 3 per level (8 at level 1), and the horizontal spread is
            // half the radius.
            serverWorld.method_65096(
                    class_2398.field_11236,
                    target.method_23317(), target.method_23323(0.5), target.method_23321(),
                    5 + resonanceLevel * 3,
                    radius * 0.5, 0.5, radius * 0.5,
                    0.0
            );
            serverWorld.method_8396(null, target.method_24515(),
                    class_3417.field_15152.comp_349(),
                    class_3419.field_15248, 0.5F, 1.5F);
        }

        int crystallizeLevel = BetterAmethystEnchantments.getLevel(BetterAmethystEnchantments.CRYSTALLIZE, weapon, player);
        if (crystallizeLevel > 0) {
            // Both effects last 60 per level with amplifier level minus 1, so level 2 gives a
            // duration of 120 at amplifier 1.
            int duration = 60 * crystallizeLevel;
            livingTarget.method_6092(new class_1293(
                    class_1294.field_5909, duration, crystallizeLevel - 1, false, true));
            livingTarget.method_6092(new class_1293(
                    class_1294.field_5901, duration, crystallizeLevel - 1, false, true));
            serverWorld.method_65096(
                    class_2398.field_11207,
                    target.method_23317(), target.method_23323(0.5), target.method_23321(),
                    8 + crystallizeLevel * 4,
                    0.3, 0.5, 0.3, 0.05);
        }

        int echoLevel = BetterAmethystEnchantments.getLevel(BetterAmethystEnchantments.ECHO_STRIKE, weapon, player);
        if (echoLevel > 0) {
            // Echo damage is half the method_45325 value per level, so a value of 6 gives 3 at
            // level 1 and 6 at level 2. The last argument to schedule is 10 here and 20 in
            // PotionEffectsMixin.
            float baseDamage = (float) player.method_45325(class_5134.field_23721);
            float echoDamage = baseDamage * 0.5F * echoLevel;
            EchoStrikeHandler.schedule(
                    serverWorld, livingTarget, player, echoDamage, 10);
        }
    }
}
