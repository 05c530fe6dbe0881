// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphicsExtractor.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

/**
 * Takes the GUI draw calls of a frame. The stand-in draws nothing: it records each call, and a
 * blit of a texture with no file on the classpath fails as a missing texture.
 */
public class GuiGraphicsExtractor {
    public enum Kind {
        BLIT,
        FILL,
        TEXT
    }

    /**
     * One recorded call: its rectangle, the texture of a blit, the colour of a fill or text
     * (-1, plain white, for a blit) and the resolved string of a text.
     */
    public record Call(Kind kind, @Nullable Identifier texture, int x, int y, int width, int height, int color, @Nullable String text) {
    }

    private final List<Call> calls = new ArrayList<>();

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String file = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = GuiGraphicsExtractor.class.getClassLoader();
        }
        // Throws where Minecraft would draw its missing texture instead.
        if (loader.getResource(file) == null) {
            throw new IllegalStateException("Missing texture " + texture + ": no " + file + " on the classpath");
        }
        this.calls.add(new Call(Kind.BLIT, texture, x, y, width, height, -1, null));
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        this.calls.add(new Call(Kind.FILL, null, Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1), color, null));
    }

    /**
     * Ignores shadow, which in Minecraft adds a darker offset copy.
     */
    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        this.calls.add(new Call(Kind.TEXT, null, x, y, font.width(text), font.lineHeight, color, text.getString()));
    }

    public List<Call> calls() {
        return Collections.unmodifiableList(this.calls);
    }
}
