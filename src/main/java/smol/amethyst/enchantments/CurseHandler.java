/*
 * Strips each item carrying the binding-souls curse from a dying player's inventory and equipment
 * slots and spawns it on its own armor stand at the death spot. Both passes copy matching stacks
 * into one list and empty the source slot. The stands are only created after both passes have
 * finished.
 */
package smol.amethyst.enchantments;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import smol.amethyst.BetterAmethystEnchantments;

public class CurseHandler {

    /**
     * Moves each cursed item onto its own Armor Stand at the player's position.
     *
     * @param player The player who is dying.
     * @param world  The server world where the drops happen.
     */
    public static void onPlayerDeath(class_1657 player, class_3218 world) {
        class_1661 inv = player.method_31548();
        List<class_1799> keptItems = new ArrayList<>();

        // Main Inventory
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            if (!stack.method_7960() && BetterAmethystEnchantments.getLevel(BetterAmethystEnchantments.CURSE_OF_BINDING_SOULS, stack, player) > 0) {
                // The copy is taken before the slot is set to the empty stack, so the kept item
                // survives the clear.
                keptItems.add(stack.method_7972());
                inv.method_5447(i, class_1799.field_8037);
            }
        }
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = player.method_6118(slot);
            if (!stack.method_7960() && BetterAmethystEnchantments.getLevel(BetterAmethystEnchantments.CURSE_OF_BINDING_SOULS, stack, player) > 0) {
                boolean alreadyKept = false;
                for (class_1799 k : keptItems) {
                    // A stack equal to one already copied is not added again, so an equipped item
                    // that the inventory pass also reached gets one stand, not two. The slot is
                    // cleared either way.
                    if (class_1799.method_7973(k, stack)) {
                        alreadyKept = true;
                        break;
                    }
                }
                if (!alreadyKept) {
                    keptItems.add(stack.method_7972());
                }
                player.method_5673(slot, class_1799.field_8037);
            }
        }

        // Each kept item gets its own stand, all at the same coordinates: three cursed items give
        // three stacked stands.
        for (class_1799 item : keptItems) {
            class_1531 stand = new class_1531(world, player.method_23317(), player.method_23318(), player.method_23321());
            stand.method_5875(true);
            stand.method_5648(true);
            stand.method_5834(false);
            stand.method_5684(true);

            // Stores the item in the Armor Stand's hand
            stand.method_5673(class_1304.field_6173, item);
            stand.method_5665(class_2561.method_30163("§5✯ " + item.method_7964().getString()));
            stand.method_5880(true);

            world.method_8649(stand);
        }
    }
}
