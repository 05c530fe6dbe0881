/*
 * Common Fabric entrypoint that runs each registry initialiser in a fixed sequence (items, blocks,
 * block entities, creative tab, menus, sounds, game rules) between two log lines.
 */
package caldeno.disenchantment;

import caldeno.disenchantment.registries.ModBlockEntities;
import caldeno.disenchantment.registries.ModBlocks;
import caldeno.disenchantment.registries.ModCustomTab;
import caldeno.disenchantment.registries.ModGameRules;
import caldeno.disenchantment.registries.ModItems;
import caldeno.disenchantment.registries.ModMenus;
import caldeno.disenchantment.registries.ModSounds;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaldenoDisenchantmentServer implements ModInitializer {
    public static final String GROUP_MOD_ID = "caldeno";
    public static final String MOD_ID = "caldeno-disenchantment";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Starting: Server Initialisation");
        // If any initialiser throws, the later ones are skipped and the Finished line is never
        // logged, so a Starting line without a match marks a failed load.
        ModItems.initialise();
        ModBlocks.initialise();
        ModBlockEntities.initialise();
        ModCustomTab.initialise();
        ModMenus.initialise();
        ModSounds.initialise();
        ModGameRules.initialise();
        LOGGER.info("Finished: Server Initialisation");
    }
}
