/*
 * Fabric client entrypoint: on client start it registers the mod's screens and then its renderers,
 * logging before and after so that a missing finish line shows a registry call threw.
 */
package caldeno.disenchantment;

import caldeno.disenchantment.registries.ModRenderers;
import caldeno.disenchantment.registries.ModScreens;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaldenoDisenchantmentClient implements ClientModInitializer {
    public static final String GROUP_MOD_ID = "caldeno";
    public static final String MOD_ID = "caldeno-disenchantment";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        LOGGER.info("Starting: Client Initialisation");
        ModScreens.initialise();
        ModRenderers.initialise();
        LOGGER.info("Finished: Client Initialisation");
    }
}
