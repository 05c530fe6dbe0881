// Stand-in for Minecraft's net.minecraft.client.renderer.item.ItemModelResolver.
package net.minecraft.client.renderer.item;

import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * Fills an item render state for a stack; the stand-in has no models, so it keeps the stack itself.
 */
public class ItemModelResolver {
    public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext displayContext, @Nullable Level level, @Nullable Object owner, int seed) {
        state.stack = stack.copy();
        state.displayContext = displayContext;
    }
}
