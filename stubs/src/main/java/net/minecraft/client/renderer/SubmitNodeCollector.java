// Stand-in for Minecraft's net.minecraft.client.renderer.SubmitNodeCollector.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

/**
 * Collects what renderers submit for drawing during a frame; here it only keeps the list.
 */
public class SubmitNodeCollector {
    /**
     * One submitted item, with a copy of the pose matrix it was submitted under.
     */
    public record SubmittedItem(ItemStack stack, ItemDisplayContext displayContext, Matrix4f pose, int light, int overlay) {
    }

    private final List<SubmittedItem> items = new ArrayList<>();

    public void submitItem(PoseStack poseStack, ItemStack stack, ItemDisplayContext displayContext, int light, int overlay) {
        this.items.add(new SubmittedItem(stack, displayContext, new Matrix4f(poseStack.last().pose()), light, overlay));
    }

    public List<SubmittedItem> submittedItems() {
        return Collections.unmodifiableList(this.items);
    }
}
