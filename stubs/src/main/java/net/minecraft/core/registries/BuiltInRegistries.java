// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries: the game's registries.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BuiltInRegistries {
    /**
     * A plain registry, so an unknown id gives null, unlike Minecraft's item and block registries,
     * which give air.
     */
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM.identifier());
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK.identifier());
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(Identifier.fromNamespaceAndPath("minecraft", "block_entity_type"));
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Identifier.fromNamespaceAndPath("minecraft", "creative_mode_tab"));
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(Identifier.fromNamespaceAndPath("minecraft", "sound_event"));
    public static final Registry<MenuType<?>> MENU = new Registry<>(Registries.MENU.identifier());

    /**
     * Every registry, for the launcher to list.
     */
    public static final List<Registry<?>> ALL = List.of(ITEM, BLOCK, BLOCK_ENTITY_TYPE, CREATIVE_MODE_TAB, SOUND_EVENT, MENU);
}
