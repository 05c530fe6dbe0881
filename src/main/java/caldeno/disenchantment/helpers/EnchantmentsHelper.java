/*
 * Reads, strips and adds enchantments on item stacks, treating applied enchantments and book-style
 * stored enchantments as two separate sources. The scribing table counts and iterates entries
 * through getEnchantments, writes each one into a new codex with addEnchantment and produces the
 * cleaned item with stripEnchantments.
 */
package caldeno.disenchantment.helpers;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Collections;
import java.util.Set;

import caldeno.disenchantment.registries.ModItems;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class EnchantmentsHelper {

    public static int getNumberOfEnchantments(ItemStack stack) {
        // Counts distinct enchantments, not levels: Sharpness V plus Mending gives 2.
        return getEnchantments(stack).size();
    }

    public static ItemStack stripEnchantments(ItemStack stack) {
        // Enchanted books and codices become plain books with the same count.
        if (stack.getItem() == Items.ENCHANTED_BOOK || stack.getItem() == ModItems.CODEX_ENCHANTMENT) {
            return new ItemStack(Items.BOOK, stack.getCount());
        } else {
            // The copy is changed, so the caller's stack stays as it was.
            ItemStack result = stack.copy();
            if (stack.isEnchanted()) {
                EnchantmentHelper.updateEnchantments(result, components -> components.removeIf(enchantment -> true));
            } else if (stack.has(DataComponents.ENCHANTMENTS)) {
                result.remove(DataComponents.ENCHANTMENTS);
            }
            return result;
        }

    }

    public static Set<Object2IntMap.Entry<Holder<Enchantment>>> getEnchantments(ItemStack stack) {
        // Applied enchantments take precedence, so a stack that has both kinds reports only its
        // applied ones.
        if (stack.isEnchanted()) {
            return stack.getEnchantments().entrySet();
        } else if (stack.has(DataComponents.STORED_ENCHANTMENTS)) {
            return stack.get(DataComponents.STORED_ENCHANTMENTS).entrySet();
        } else {
            // A stack with neither component gives an empty set, so its count comes out as 0.
            return Collections.emptySet();
        }
    }


    /**
     * Add an enchantment to an ItemStack. Will replace any existing enchantment of the same type with the new enchantment.
     */
    public static ItemEnchantments addEnchantment(ItemStack stack, Holder<Enchantment> enchantment, int level) {
        DataComponentType<ItemEnchantments> componentType = DataComponents.STORED_ENCHANTMENTS;
        ItemEnchantments itemEnchantmentsComponent = stack.get(componentType);
        // Only STORED_ENCHANTMENTS is written; a stack that lacks that component is left untouched
        // and EMPTY is returned.
        if (itemEnchantmentsComponent == null) {
            return ItemEnchantments.EMPTY;
        }

        ItemEnchantments.Mutable builder = new ItemEnchantments.Mutable(itemEnchantmentsComponent);
        builder.set(enchantment, level);
        ItemEnchantments itemEnchantment = builder.toImmutable();
        stack.set(componentType, itemEnchantment);
        return itemEnchantment;
    }
}
