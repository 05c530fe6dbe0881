// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment: made by its caller, no vanilla list.
package net.minecraft.world.item.enchantment;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * @param exclusiveSet the enchantments this one can't be combined with; may be filled after creation
 */
public record Enchantment(String name, int maxLevel, Set<Item> supportedItems, Set<Item> primaryItems, Set<Holder<Enchantment>> exclusiveSet) {
    public int getMaxLevel() {
        return maxLevel;
    }

    public boolean canEnchant(ItemStack stack) {
        return supportedItems.contains(stack.getItem());
    }

    public boolean isPrimaryItem(ItemStack stack) {
        return primaryItems.contains(stack.getItem());
    }

    public static boolean areCompatible(Holder<Enchantment> first, Holder<Enchantment> second) {
        return !first.equals(second) && !first.value().exclusiveSet.contains(second) && !second.value().exclusiveSet.contains(first);
    }

    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public String toString() {
        return name;
    }
}
