/*
 * Registers one block entity type for each of the three mod blocks under the mod's namespace,
 * through static field initialisers that run when the class loads. Each type is built with
 * Fabric's builder from the entity constructor and its block, so reading the ModBlocks fields
 * creates the blocks first. The empty initialise method exists only to trigger this loading.
 */
package caldeno.disenchantment.blocks;

import static caldeno.disenchantment.CaldenoDisenchantment.MOD_ID;

import caldeno.disenchantment.blocks.arcane_infusion_table.ArcaneInfusionTableEntity;
import caldeno.disenchantment.blocks.disenchanting_forge.DisenchantingForgeBlockEntity;
import caldeno.disenchantment.blocks.enchanters_scribing_table.EnchantersScribingTableBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModBlockEntities {
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds the ID from the mod namespace and name, logs it, and returns the same type object
     * after adding it to the block entity type registry, so each field holds the registered
     * instance. This runs during static initialisation, so LOGGER must stay declared above the
     * fields that call it.
     */
    public static <T extends class_2591<?>> T register(String name, T blockEntityType) {
        class_2960 itemId = class_2960.method_60655(MOD_ID, name);

        LOGGER.info("Registering: BlockEntityType '{}' with ID '{}'", name, itemId);

        return class_2378.method_10230(class_7923.field_41181, itemId, blockEntityType);
    }

    public static final class_2591<EnchantersScribingTableBlockEntity> ENCHANTERS_SCRIBING_TABLE_BLOCK_ENTITY = register(
            "enchanters_scribing_table",
            FabricBlockEntityTypeBuilder.create(EnchantersScribingTableBlockEntity::new, ModBlocks.ENCHANTERS_SCRIBING_TABLE)
                    .build()
    );

    public static final class_2591<DisenchantingForgeBlockEntity> DISENCHANTING_FORGE_BLOCK_ENTITY = register(
            "disenchanting_forge",
            FabricBlockEntityTypeBuilder.create(DisenchantingForgeBlockEntity::new, ModBlocks.DISENCHANTING_FORGE)
                    .build()
    );

    public static final class_2591<ArcaneInfusionTableEntity> ARCANE_INFUSION_TABLE_BLOCK_ENTITY = register(
            "arcane_infusion_table",
            FabricBlockEntityTypeBuilder.create(ArcaneInfusionTableEntity::new, ModBlocks.ARCANE_INFUSION_TABLE)
                    .build()
    );

    public static void initialise() {
    }
}
