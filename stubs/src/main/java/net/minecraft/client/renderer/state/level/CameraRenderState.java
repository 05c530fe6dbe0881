// Stand-in for Minecraft's net.minecraft.client.renderer.state.level.CameraRenderState.
package net.minecraft.client.renderer.state.level;

/**
 * The camera as a renderer sees it; the mod's renderers receive it but read nothing from it.
 */
public class CameraRenderState {
}
