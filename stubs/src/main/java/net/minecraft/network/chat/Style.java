// Stand-in for Minecraft's net.minecraft.network.chat.Style: bold, underline, colour and click event.
package net.minecraft.network.chat;

public record Style(Boolean bold, Boolean underlined, String color, ClickEvent clickEvent) {
    public static final Style EMPTY = new Style(null, null, null, null);
}
