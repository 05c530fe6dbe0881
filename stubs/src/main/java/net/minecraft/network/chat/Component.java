// Stand-in for Minecraft's net.minecraft.network.chat.Component: a piece of text with a style and siblings.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    /**
     * The text as a player reads it: keys translated, then the siblings' text.
     */
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }
}
