// Stand-in for Minecraft's net.minecraft.client.renderer.item.ItemStackRenderState.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * The item to draw and how, as filled in by ItemModelResolver; empty until then.
 */
public class ItemStackRenderState {
    ItemStack stack = ItemStack.EMPTY;
    ItemDisplayContext displayContext = ItemDisplayContext.NONE;

    public boolean isEmpty() {
        return this.stack.isEmpty();
    }

    /**
     * Submits the item under the pose stack's current pose; an empty state submits nothing.
     */
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, int overlay, int outlineColor) {
        if (!this.isEmpty()) {
            collector.submitItem(poseStack, this.stack, this.displayContext, light, overlay);
        }
    }
}
