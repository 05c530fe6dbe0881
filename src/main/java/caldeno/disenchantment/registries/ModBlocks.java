/*
 * Registers the mod's four blocks, each with a block item under the same id in the
 * caldeno-disenchantment namespace. The public static fields call register while the class is
 * initialised, in declaration order. The first use of any field, or a call to initialise(),
 * therefore performs all four registrations exactly once.
 */
package caldeno.disenchantment.registries;

import java.util.function.Function;

import caldeno.disenchantment.Constants;
import caldeno.disenchantment.blocks.ArcaneInfusionTableBlock;
import caldeno.disenchantment.blocks.CodexCombinerBlock;
import caldeno.disenchantment.blocks.DisenchantingForgeBlock;
import caldeno.disenchantment.blocks.EnchantersScribingTableBlock;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModBlocks {
    /**
     * This is declared above the block fields because static initialisers run top to bottom and
     * register logs through this logger. If it were moved below them, it would still be null when
     * the first block registers.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("caldeno-disenchantment");

    /**
     * Registers a block and a block item with the same id; the creative tab lists the blocks
     * through that item. As with items, the id is set on the properties before the factory runs.
     */
    public static Block register(String name, Function<BlockBehaviour.Properties, Block> blockFactory, BlockBehaviour.Properties settings) {
        Identifier id = Identifier.fromNamespaceAndPath("caldeno-disenchantment", name);
        // The same Identifier feeds both keys and only the registry differs, so a block named x
        // gets block key and item key caldeno-disenchantment:x.
        ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, id);

        LOGGER.info("Registering: Block '{}' with ID '{}' and RegistryKey '{}'", name, id, blockKey);

        Block block = blockFactory.apply(settings.setId(blockKey));
        Registry.register(BuiltInRegistries.BLOCK, blockKey, block);

        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id);
        // The item needs its own id on its properties, taken from the item key, because the
        // block's key belongs to the block registry.
        Registry.register(BuiltInRegistries.ITEM, itemKey, new BlockItem(block, new Item.Properties().setId(itemKey)));

        return block;
    }

    /**
     * Each block starts from default properties, and the order of these lines is the registration
     * order.
     */
    public static final Block ENCHANTERS_SCRIBING_TABLE = register(Constants.NAME_ENCHANTERS_SCRIBING_TABLE, EnchantersScribingTableBlock::new, BlockBehaviour.Properties.of());
    public static final Block DISENCHANTING_FORGE = register(Constants.NAME_DISENCHANTING_FORGE, DisenchantingForgeBlock::new, BlockBehaviour.Properties.of());
    public static final Block ARCANE_INFUSION_TABLE = register(Constants.NAME_ARCANE_INFUSION_TABLE, ArcaneInfusionTableBlock::new, BlockBehaviour.Properties.of());
    public static final Block CODEX_COMBINER = register(Constants.NAME_CODEX_COMBINER, CodexCombinerBlock::new, BlockBehaviour.Properties.of());

    /**
     * Empty on purpose: loading the class registers the blocks and their items.
     */
    public static void initialise() {}
}
