/*
 * Binds client-side renderers to two of the mod's block entity types when initialise is called,
 * with a log line before and after. Reading the types from ModBlockEntities loads that class, so
 * the types are registered before they are bound.
 */
package caldeno.disenchantment.registries;

import caldeno.disenchantment.renderers.DisenchantingForgeBlockRenderer;
import caldeno.disenchantment.renderers.EnchantersScribingTableBlockRenderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModRenderers {

    public static final Logger LOGGER = LoggerFactory.getLogger("caldeno-disenchantment");

    public static void initialise () {
        LOGGER.info("Starting: Renderer Initialisation");

        // register block renderers
        BlockEntityRenderers.register(ModBlockEntities.DISENCHANTING_FORGE_BLOCK_ENTITY, DisenchantingForgeBlockRenderer::new);
        BlockEntityRenderers.register(ModBlockEntities.ENCHANTERS_SCRIBING_TABLE_BLOCK_ENTITY, EnchantersScribingTableBlockRenderer::new);

        LOGGER.info("Finished: Renderer Initialisation");
    }
}
