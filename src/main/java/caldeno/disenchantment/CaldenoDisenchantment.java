/*
 * Mod entry point: on initialisation it logs start and finish around calls that load each registry
 * class, so that the static fields in those classes register items, blocks, block entities, menus
 * and sounds, in that order.
 */
package caldeno.disenchantment;

import caldeno.disenchantment.registries.ModBlockEntities;
import caldeno.disenchantment.registries.ModBlocks;
import caldeno.disenchantment.registries.ModItems;
import caldeno.disenchantment.registries.ModMenus;
import caldeno.disenchantment.registries.ModSounds;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaldenoDisenchantment implements ModInitializer {
    public static final String GROUP_MOD_ID = "caldeno";
    public static final String MOD_ID = "caldeno-disenchantment";
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Starting: Server Initialisation");

        ModItems.initialise();
        ModBlocks.initialise();
        // Block entity types read the block fields, which are created when ModBlocks loads if it
        // has not loaded already.
        ModBlockEntities.initialise();
        ModMenus.initialise();

        ModSounds.initialise();

        LOGGER.info("Finished: Server Initialisation");
    }
}
