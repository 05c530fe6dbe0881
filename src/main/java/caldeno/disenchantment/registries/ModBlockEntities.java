/*
 * Creates and registers the block entity types for the mod's four workstation blocks. Each type is
 * bound to one block from ModBlocks and to a constructor of its block entity class. Registration
 * happens in the static field initialisers, which run when the class is first used, and calling
 * the empty initialise method forces that loading at a chosen point in startup. Each field reads a
 * block from ModBlocks, so that class is initialised before the type that depends on it.
 */
package caldeno.disenchantment.registries;

import caldeno.disenchantment.blocks.ArcaneInfusionTableBlockEntity;
import caldeno.disenchantment.blocks.CodexCombinerBlockEntity;
import caldeno.disenchantment.blocks.DisenchantingForgeBlockEntity;
import caldeno.disenchantment.blocks.EnchantersScribingTableBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModBlockEntities {
    private static final Logger LOGGER = LoggerFactory.getLogger("caldeno-disenchantment");

    /**
     * Registers a block entity type under the "caldeno-disenchantment" namespace, valid only on
     * the given blocks; a type built with no blocks is attached to none of them.
     */
    private static <T extends BlockEntity> BlockEntityType<T> register(String blockName, FabricBlockEntityTypeBuilder.Factory<T> entityFactory, Block... blocks) {
        // The id joins the namespace and the given name, so "codex_combiner" becomes
        // caldeno-disenchantment:codex_combiner.
        Identifier id = Identifier.fromNamespaceAndPath("caldeno-disenchantment", blockName);
        return Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id, FabricBlockEntityTypeBuilder.create(entityFactory, blocks).build());
    }

    public static final BlockEntityType<EnchantersScribingTableBlockEntity> ENCHANTERS_SCRIBING_TABLE_BLOCK_ENTITY = register("enchanters_scribing_table", EnchantersScribingTableBlockEntity::new, ModBlocks.ENCHANTERS_SCRIBING_TABLE);
    public static final BlockEntityType<DisenchantingForgeBlockEntity> DISENCHANTING_FORGE_BLOCK_ENTITY = register("disenchanting_forge", DisenchantingForgeBlockEntity::new, ModBlocks.DISENCHANTING_FORGE);
    public static final BlockEntityType<ArcaneInfusionTableBlockEntity> ARCANE_INFUSION_TABLE_BLOCK_ENTITY = register("arcane_infusion_table", ArcaneInfusionTableBlockEntity::new, ModBlocks.ARCANE_INFUSION_TABLE);
    public static final BlockEntityType<CodexCombinerBlockEntity> CODEX_COMBINER_BLOCK_ENTITY = register("codex_combiner", CodexCombinerBlockEntity::new, ModBlocks.CODEX_COMBINER);

    /**
     * Has no body; calling it loads the class, which runs the registrations above.
     */
    public static void initialise() {}
}
