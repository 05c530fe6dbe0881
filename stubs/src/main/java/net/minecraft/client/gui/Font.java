// Stand-in for Minecraft's net.minecraft.client.gui.Font.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/**
 * A fixed-width font: every character is 6 pixels wide and a line is 9 pixels tall.
 */
public class Font {
    private static final int CHARACTER_WIDTH = 6;

    public final int lineHeight = 9;

    public int width(Component text) {
        return text.getString().length() * CHARACTER_WIDTH;
    }
}
