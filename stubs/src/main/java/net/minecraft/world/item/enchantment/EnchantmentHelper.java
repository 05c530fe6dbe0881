// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /**
     * Edits the stack's stored enchantments when it has them (books, codices), else its worn ones.
     */
    public static ItemEnchantments updateEnchantments(ItemStack stack, Consumer<ItemEnchantments.Mutable> change) {
        DataComponentType<ItemEnchantments> type = stack.has(DataComponents.STORED_ENCHANTMENTS) ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS;
        ItemEnchantments current = stack.get(type);
        // A stack without the component starts from empty here and gets it set; Minecraft returns
        // empty and leaves such a stack unchanged.
        ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(current == null ? ItemEnchantments.EMPTY : current);
        change.accept(mutable);
        ItemEnchantments result = mutable.toImmutable();
        stack.set(type, result);
        return result;
    }

    public static boolean canStoreEnchantments(ItemStack stack) {
        return stack.has(DataComponents.ENCHANTMENTS) || stack.has(DataComponents.STORED_ENCHANTMENTS);
    }
}
