// Stand-in for Minecraft's net.minecraft.world.item.Items: the few vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item BOOK = register("book", new Item.Properties().enchantable(1));
    /**
     * This book lacks the uncommon rarity and the glint override components that Minecraft's
     * enchanted book carries.
     */
    public static final Item ENCHANTED_BOOK = register("enchanted_book", new Item.Properties().stacksTo(1).component(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY));
    public static final Item DIAMOND = register("diamond", new Item.Properties());
    public static final Item FEATHER = register("feather", new Item.Properties());

    private static Item register(String name, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("minecraft", name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
    }
}
