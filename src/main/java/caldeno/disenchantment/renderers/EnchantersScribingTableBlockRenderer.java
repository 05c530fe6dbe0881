/*
 * Draws a feather that drifts around above an enchanter's scribing table block entity while it is
 * processing. extractRenderState copies the processing flag and game time into the state object
 * from createRenderState, and it resolves the feather's item model. submit turns the game time
 * into sine offsets and draws the feather from that state alone.
 */
package caldeno.disenchantment.renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import caldeno.disenchantment.blocks.EnchantersScribingTableBlockEntity;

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
public class EnchantersScribingTableBlockRenderer implements BlockEntityRenderer<EnchantersScribingTableBlockEntity, EnchantersScribingTableBlockRenderer.EnchantersScribingTableBlockRenderState> {

    private final ItemModelResolver itemModelResolver;

    public EnchantersScribingTableBlockRenderer(BlockEntityRendererProvider.Context context) {
        this.itemModelResolver = context.itemModelResolver();
    }

    @Override
    public EnchantersScribingTableBlockRenderState createRenderState() {
        return new EnchantersScribingTableBlockRenderer.EnchantersScribingTableBlockRenderState();
    }

    @Override
    public void extractRenderState(EnchantersScribingTableBlockEntity blockEntity, EnchantersScribingTableBlockRenderer.EnchantersScribingTableBlockRenderState blockEntityRenderState, float v, Vec3 vec3, ModelFeatureRenderer.@Nullable CrumblingOverlay crumblingOverlay) {
        final ItemStack FEATHER_STACK = new ItemStack(Items.FEATHER);

        // The default extraction fills the base fields, including lightCoords, which submit uses
        // to light the feather.
        BlockEntityRenderer.super.extractRenderState(blockEntity, blockEntityRenderState, v, vec3, crumblingOverlay);

        blockEntityRenderState.active = blockEntity.isProcessing();
        // A new item render state is filled on every extraction, so the resolved model is never
        // carried over between frames.
        blockEntityRenderState.feather = new ItemStackRenderState();
        this.itemModelResolver.updateForTopItem(blockEntityRenderState.feather, FEATHER_STACK, ItemDisplayContext.FIXED, blockEntity.getLevel(), null, 0);
        blockEntityRenderState.tick = blockEntity.getLevel().getGameTime();
    }

    @Override
    public void submit(EnchantersScribingTableBlockRenderer.EnchantersScribingTableBlockRenderState blockEntityRenderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
        if (blockEntityRenderState.active) {
            poseStack.pushPose();

            // The Z offset swings between -0.25 and 0.25 with a period of 16π, about 50 ticks.
            final double sideToSideOffset = Math.sin(blockEntityRenderState.tick / 8.0) / 4.0;
            // X and Y share the same slower sine, with range -1 to 1 and period 64π, about 201
            // ticks, so the feather rises and moves out along X together.
            final double upDownOffset = Math.sin(blockEntityRenderState.tick / 32.0);
            final double forwardBackwardOffset = Math.sin(blockEntityRenderState.tick / 32.0);
            // At tick 50 the slow sine is almost 1 and the fast one about -0.03, which places the
            // feather near (1.5, 2.25, 0.49) in block coordinates.
            poseStack.translate(0.5 + forwardBackwardOffset, 1.25 + upDownOffset, 0.5 + sideToSideOffset);
            // A fixed quarter turn about the Z axis lays the feather sideways; it does not change
            // with time.
            poseStack.mulPose(Axis.ZP.rotationDegrees(90.0F));
            blockEntityRenderState.feather.submit(poseStack, submitNodeCollector, blockEntityRenderState.lightCoords, OverlayTexture.NO_OVERLAY, 0);
            poseStack.popPose();
        }
    }


    public static class EnchantersScribingTableBlockRenderState extends BlockEntityRenderState {
        public boolean active = true;
        public ItemStackRenderState feather = null;
        public long tick;
    }
}
