/*
 * Reads, counts, clears and adds enchantment entries on a stack, taking them from the stack's own
 * set when method_7942() is true and from the field_49643 component otherwise.
 * getNumberOfEnchantments relies on getEnchantments, while addEnchantment only touches field_49643
 * and writes its rebuilt component back onto the stack it was given.
 */
package caldeno.disenchantment.common;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Collections;
import java.util.Set;

import caldeno.disenchantment.items.ModItems;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9331;
import net.minecraft.class_9334;

public class EnchantmentsHelper {

    /**
     * Counts entries, not levels: one enchantment at level 3 gives 1, and a stack with neither
     * source gives 0.
     */
    public static int getNumberOfEnchantments(class_1799 itemStack) {
        return getEnchantments(itemStack).size();
    }

    public static class_1799 stripEnchantments(class_1799 stack) {
        // Both item kinds become a fresh field_8529 stack carrying only the original count.
        if (stack.method_7909() == class_1802.field_8598 || stack.method_7909() == ModItems.CODEX_ENCHANTMENT) {
            return new class_1799(class_1802.field_8529, stack.method_7947());
        } else {
            class_1799 result = stack.method_7972();
            // With method_7942() true the predicate accepts every entry, so all are removed from
            // result; otherwise only field_49633 is removed, and only when present.
            if (stack.method_7942()) {
                class_1890.method_57531(result, components -> {
                    components.method_57548((enchantment) -> true);
                });
            } else if (stack.method_57826(class_9334.field_49633)) {
                result.method_57381(class_9334.field_49633);
            }
            return result;
        }
    }

    public static Set<Object2IntMap.Entry<class_6880<class_1887>>> getEnchantments(class_1799 stack) {
        if (stack.method_7942()) {
            return stack.method_58657().method_57539();
        } else if (stack.method_57826(class_9334.field_49643)) {
            return stack.method_57824(class_9334.field_49643).method_57539();
        } else {
            // Collections.emptySet() is immutable, so callers must not add to the returned set.
            return Collections.emptySet();
        }
    }

    public static class_9304 addEnchantment(class_1799 stack, class_6880<class_1887> enchantment, int level) {
        // Enchantments are added to the stored enchantments component
        class_9331<class_9304> componentType = class_9334.field_49643;
        // Get the old enchantments list and create a mutable component
        class_9304 itemEnchantmentsComponent = stack.method_57824(componentType);
        // Without an existing field_49643 component nothing is written and the empty field_49385
        // value comes back; CODEX_ENCHANTMENT gets that component by default in ModItems.
        if (itemEnchantmentsComponent == null) {
            return class_9304.field_49385;
        }
        // Add the enchantment at the correct level to the list
        class_9304.class_9305 builder = new class_9304.class_9305(itemEnchantmentsComponent);
        builder.method_57550(enchantment, level);
        // Add the components to the ItemStack
        var itemEnchantmentsComponent2 = builder.method_57549();
        stack.method_57379(componentType, itemEnchantmentsComponent2);
        return itemEnchantmentsComponent2;
    }

}
