// Stand-in for Minecraft's net.minecraft.client.renderer.texture.OverlayTexture.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    /**
     * No damage-flash or hurt tint over the drawn model.
     */
    public static final int NO_OVERLAY = 0;

    private OverlayTexture() {
    }
}
