/*
 * Links each of the mod's four menu types to the screen class that displays it on the client. When
 * a menu of one of these types opens, the game builds the matching screen through the given
 * constructor. The links are made only when initialise is called, between two log lines, and the
 * menu types are read from ModMenus.
 */
package caldeno.disenchantment.registries;

import caldeno.disenchantment.screens.ArcaneInfusionTableScreen;
import caldeno.disenchantment.screens.CodexCombinerScreen;
import caldeno.disenchantment.screens.DisenchantingForgeScreen;
import caldeno.disenchantment.screens.EnchantersScribingTableScreen;

import net.minecraft.client.gui.screens.MenuScreens;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModScreens {

    public static final Logger LOGGER = LoggerFactory.getLogger("caldeno-disenchantment");

    public static void initialise () {
        LOGGER.info("Starting: Menu Initialisation");

        MenuScreens.register(ModMenus.ARCANE_INFUSION_TABLE_MENU, ArcaneInfusionTableScreen::new);
        MenuScreens.register(ModMenus.DISENCHANTING_FORGE_MENU, DisenchantingForgeScreen::new);
        MenuScreens.register(ModMenus.ENCHANTERS_SCRIBING_TABLE_MENU, EnchantersScribingTableScreen::new);
        MenuScreens.register(ModMenus.CODEX_COMBINER_MENU, CodexCombinerScreen::new);

        LOGGER.info("Finished: Menu Initialisation");
    }
}
