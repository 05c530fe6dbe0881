package caldeno.disenchantment.items;

import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Items are registered in static field initialisers, so they are registered when this class first
 * loads. The order of the fields below is the order of registration.
 */
public class ModItems {
    // Create a logger instance for this mod
    private static final Logger LOGGER = LoggerFactory.getLogger("caldeno-disenchantment");

    // Method to register an item with a given identifier
    public static class_1792 register(String id, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        // Create the identifier and registry key for the item using the mod ID and item name
        class_2960 itemid = class_2960.method_60655("caldeno-disenchantment", id);
        // The key pairs the item registry with the mod namespace. Each id must be unique within
        // that namespace.
        class_5321<class_1792> registryKey = class_5321.method_29179(class_7924.field_41197, itemid);
        // Log the registry key for debugging purposes
        LOGGER.info("Registering: Item '{}' with ID '{}' and RegistryKey '{}'", id, itemid, registryKey);
        // Register the item with the given factory and settings
        return class_1802.method_51348(registryKey, factory, settings);
    }

    // Define mod items
    public static final class_1792 MOD_ICON = register("icon", class_1792::new, new class_1792.class_1793());
    public static final class_1792 DISENCHANT_POWDER = register("disenchant_powder", class_1792::new, new class_1792.class_1793());
    /**
     * Built with method_61649(1), unlike the other items.
     */
    public static final class_1792 PARCHMENT = register("parchment", class_1792::new, new class_1792.class_1793().method_61649(1));
    /**
     * Comes with a default enchantment component set to the empty constant. This gives
     * addEnchantment a component to build on, since that method only changes stacks that already
     * have one.
     */
    public static final class_1792 CODEX_ENCHANTMENT = register("codex_enchantment", class_1792::new,
            new class_1792.class_1793()
                    .method_57349(class_9334.field_49643, class_9304.field_49385)
                    .method_57349(class_9334.field_49641, true));

    // Define the key of the custom item group
    public static final class_5321<class_1761> ITEM_GROUP_KEY = class_5321.method_29179(class_7923.field_44687.method_46765(), class_2960.method_60655("caldeno", "item_group"));

    // Method to initialize the custom item group and register items to it
    public static void initialise() {
        // Register the custom item group if it doesn't already exist
        if (!class_7923.field_44687.method_35842(ITEM_GROUP_KEY)) {
            // The icon supplier is called lazily, after MOD_ICON has been set up by the static
            // initialisers.
            class_1761 CUSTOM_ITEM_GROUP = FabricItemGroup.builder()
                    .method_47320(() -> new class_1799(MOD_ICON))
                    .method_47321(class_2561.method_43471("item_group.caldeno"))
                    .method_47324();
            // The registry check above prevents a second registration under the same key. A
            // duplicate registration would fail.
            class_2378.method_39197(class_7923.field_44687, ITEM_GROUP_KEY, CUSTOM_ITEM_GROUP);
        }

        // Add items to the custom item group
        ItemGroupEvents.modifyEntriesEvent(ITEM_GROUP_KEY).register(itemGroup -> {
            // A new listener is added on every call to initialise, so each extra call adds the
            // three items to the group again.
            itemGroup.method_45421(DISENCHANT_POWDER);
            itemGroup.method_45421(PARCHMENT);
            itemGroup.method_45421(CODEX_ENCHANTMENT);
        });
    }
}
