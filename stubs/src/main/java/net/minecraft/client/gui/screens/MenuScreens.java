// Stand-in for Minecraft's net.minecraft.client.gui.screens.MenuScreens.
package net.minecraft.client.gui.screens;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * Binds menu types to the constructors of their screens, so the client can open the screen for a
 * menu.
 */
public final class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> CONSTRUCTORS = new LinkedHashMap<>();

    private MenuScreens() {
    }

    public static <M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> void register(MenuType<M> type, ScreenConstructor<M, U> constructor) {
        if (CONSTRUCTORS.containsKey(type)) {
            throw new IllegalStateException("A screen is already registered for menu type " + name(type));
        }
        CONSTRUCTORS.put(type, constructor);
    }

    /**
     * Makes the screen registered for the menu's type.
     */
    @SuppressWarnings("unchecked")
    public static <M extends AbstractContainerMenu> AbstractContainerScreen<M> create(M menu, Inventory inventory, Component title) {
        ScreenConstructor<M, ?> constructor = (ScreenConstructor<M, ?>) CONSTRUCTORS.get(menu.getType());
        // Throws where Minecraft logs a warning and opens no screen.
        if (constructor == null) {
            throw new IllegalStateException("No screen registered for menu type " + name(menu.getType()));
        }
        return constructor.create(menu, inventory, title);
    }

    public static Set<MenuType<?>> registeredTypes() {
        return Collections.unmodifiableSet(CONSTRUCTORS.keySet());
    }

    /**
     * The type's registry id, or the type itself when it was never registered.
     */
    private static Object name(MenuType<?> type) {
        Object id = BuiltInRegistries.MENU.getKey(type);
        return id != null ? id : type;
    }

    @FunctionalInterface
    public interface ScreenConstructor<M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> {
        U create(M menu, Inventory inventory, Component title);
    }
}
