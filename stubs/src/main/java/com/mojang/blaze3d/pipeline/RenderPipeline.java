// Stand-in for Mojang's com.mojang.blaze3d.pipeline.RenderPipeline.
package com.mojang.blaze3d.pipeline;

/**
 * Names a way of drawing; the stand-in draws nothing, so a name is all it holds.
 */
public final class RenderPipeline {
    private final String name;

    public RenderPipeline(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
