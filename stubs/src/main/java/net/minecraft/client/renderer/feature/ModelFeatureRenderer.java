// Stand-in for Minecraft's net.minecraft.client.renderer.feature.ModelFeatureRenderer.
package net.minecraft.client.renderer.feature;

public final class ModelFeatureRenderer {
    private ModelFeatureRenderer() {
    }

    /**
     * The block-breaking overlay drawn over a block.
     */
    public static final class CrumblingOverlay {
    }
}
