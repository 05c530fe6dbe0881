// Stand-in for Minecraft's net.minecraft.network.chat.ClickEvent: what clicking a text does.
package net.minecraft.network.chat;

public interface ClickEvent {
    /**
     * Turns a book to the given page, counted from 1.
     */
    record ChangePage(int page) implements ClickEvent {
    }
}
