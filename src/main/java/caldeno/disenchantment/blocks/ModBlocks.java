/*
 * Creates and registers the mod's three blocks while the class loads, each with default block
 * settings and a matching block item. Their IDs reuse the names used for the block entity and menu
 * types. initialise then hooks the mod's item group so that the three block items are listed in it
 * when its entries are built.
 */
package caldeno.disenchantment.blocks;

import static caldeno.disenchantment.CaldenoDisenchantment.MOD_ID;

import java.util.function.Function;

import caldeno.disenchantment.blocks.arcane_infusion_table.ArcaneInfusionTableBlock;
import caldeno.disenchantment.blocks.disenchanting_forge.DisenchantingForgeBlock;
import caldeno.disenchantment.blocks.enchanters_scribing_table.EnchantersScribingTableBlock;
import caldeno.disenchantment.items.ModItems;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModBlocks {
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds a key in the block registry from the namespaced ID, then lets the game's block
     * registration helper create the block from the factory and settings and register it. When
     * shouldRegisterItem is true, a block item is registered as well. The returned block is the
     * registered one.
     */
    public static class_2248 register(String name, Function<class_4970.class_2251, class_2248> blockFactory, class_4970.class_2251 settings, boolean shouldRegisterItem) {
        class_2960 itemId = class_2960.method_60655(MOD_ID, name);
        class_5321<class_2248> registryKey = class_5321.method_29179(class_7924.field_41254, itemId);

        LOGGER.info("Registering: Block '{}' with ID '{}' and RegistryKey '{}'", name, itemId, registryKey);

        class_2248 block = class_2246.method_63053(registryKey, blockFactory, settings);

        if (shouldRegisterItem) {
            class_1802.method_7989(block);
        }

        return block;
    }

    public static final class_2248 ENCHANTERS_SCRIBING_TABLE = register(
            "enchanters_scribing_table",
            EnchantersScribingTableBlock::new,
            class_4970.class_2251.method_9637(), true
    );

    public static final class_2248 DISENCHANTING_FORGE = register(
            "disenchanting_forge",
            DisenchantingForgeBlock::new,
            class_4970.class_2251.method_9637(), true
    );

    public static final class_2248 ARCANE_INFUSION_TABLE = register(
            "arcane_infusion_table",
            ArcaneInfusionTableBlock::new,
            class_4970.class_2251.method_9637(), true
    );


    public static void initialise() {
        // The lambda runs when the group's entries are collected and adds the items in this order;
        // each block's item is the one registered in register.
        ItemGroupEvents.modifyEntriesEvent(ModItems.ITEM_GROUP_KEY).register((itemGroup) -> {
            itemGroup.method_45421(ENCHANTERS_SCRIBING_TABLE.method_8389());
            itemGroup.method_45421(DISENCHANTING_FORGE.method_8389());
            itemGroup.method_45421(ARCANE_INFUSION_TABLE.method_8389());
        });
    }
}
