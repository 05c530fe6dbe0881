/*
 * Draws a spinning enchanted book above a disenchanting forge block entity while it is processing.
 * extractRenderState copies the processing flag and the level's game time into the state object
 * from createRenderState, and it resolves the book model. submit then reads only that state to
 * place and rotate the book.
 */
package caldeno.disenchantment.renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import caldeno.disenchantment.blocks.DisenchantingForgeBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class DisenchantingForgeBlockRenderer implements BlockEntityRenderer<DisenchantingForgeBlockEntity, DisenchantingForgeBlockRenderer.DisenchantingForgeBlockRenderState> {

    private final ItemModelResolver itemModelResolver;

    public DisenchantingForgeBlockRenderer(BlockEntityRendererProvider.Context context) {
        this.itemModelResolver = context.itemModelResolver();
    }


    @Override
    public DisenchantingForgeBlockRenderState createRenderState() {
        return new DisenchantingForgeBlockRenderer.DisenchantingForgeBlockRenderState();
    }

    @Override
    public void extractRenderState(DisenchantingForgeBlockEntity blockEntity, DisenchantingForgeBlockRenderer.DisenchantingForgeBlockRenderState blockEntityRenderState, float v, Vec3 vec3, ModelFeatureRenderer.@Nullable CrumblingOverlay crumblingOverlay) {
        // A fresh enchanted book stack is built on every extraction; only its resolved item model
        // is kept, in the render state.
        final ItemStack BOOK_STACK = new ItemStack(Items.ENCHANTED_BOOK);

        // The default extraction fills the base state fields, including lightCoords, which submit
        // passes to the book so it is lit like its surroundings.
        BlockEntityRenderer.super.extractRenderState(blockEntity, blockEntityRenderState, v, vec3, crumblingOverlay);

        blockEntityRenderState.active = blockEntity.isProcessing();
        // A new item render state is filled each time, so no model carries over from an earlier
        // frame.
        blockEntityRenderState.book = new ItemStackRenderState();
        this.itemModelResolver.updateForTopItem(blockEntityRenderState.book, BOOK_STACK, ItemDisplayContext.FIXED, blockEntity.getLevel(), null, 0);
        blockEntityRenderState.tick = blockEntity.getLevel().getGameTime();
    }

    @Override
    public void submit(DisenchantingForgeBlockRenderer.DisenchantingForgeBlockRenderState blockEntityRenderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
        if (blockEntityRenderState.active) {
            poseStack.pushPose();
            // Moves the origin to the horizontal centre of the block, a quarter block above its
            // top face.
            poseStack.translate(0.5, 1.25, 0.5);
            // The angle grows by one degree every eight game ticks, so the book completes a turn
            // each 2880 ticks; at tick 1440 it is at 180 degrees.
            final float DEGREES = blockEntityRenderState.tick / 8.0F;
            poseStack.mulPose(Axis.ZP.rotationDegrees(DEGREES));
            blockEntityRenderState.book.submit(poseStack, submitNodeCollector, blockEntityRenderState.lightCoords, OverlayTexture.NO_OVERLAY, 0);
            poseStack.popPose();
        }
    }

    public static class DisenchantingForgeBlockRenderState extends BlockEntityRenderState {
        public boolean active = true;
        public ItemStackRenderState book = null;
        public long tick = 0;
    }
}
