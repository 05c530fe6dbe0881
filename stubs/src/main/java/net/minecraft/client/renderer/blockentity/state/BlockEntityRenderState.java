// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState.
package net.minecraft.client.renderer.blockentity.state;

/**
 * What a block entity renderer copies out of its block entity before submitting.
 */
public class BlockEntityRenderState {
    public int lightCoords;
}
