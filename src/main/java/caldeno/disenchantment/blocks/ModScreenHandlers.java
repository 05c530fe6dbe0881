/*
 * Registers the menu types for the three blocks when the class loads, each under the mod namespace
 * with an empty set of required features. Each factory is the menu's two-argument constructor,
 * which the client uses to build its side of a menu opened by the server. initialise only forces
 * the class to load.
 */
package caldeno.disenchantment.blocks;

import static caldeno.disenchantment.CaldenoDisenchantment.MOD_ID;

import caldeno.disenchantment.blocks.arcane_infusion_table.ArcaneInfusionTableScreenHandler;
import caldeno.disenchantment.blocks.disenchanting_forge.DisenchantingForgeScreenHandler;
import caldeno.disenchantment.blocks.enchanters_scribing_table.EnchantersScribingTableScreenHandler;

import net.minecraft.class_1703;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7699;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModScreenHandlers {
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Wraps the factory and feature set in a new menu type, registers it under the namespaced ID
     * and returns it. The log call needs LOGGER to be initialised, so LOGGER stays above these
     * fields.
     */
    public static <T extends class_1703> class_3917<T> register(String name, class_3917.class_3918<T> factory, class_7699 requiredFeatures) {
        class_2960 itemId = class_2960.method_60655(MOD_ID, name);

        LOGGER.info("Registering: ScreenHandler '{}' with ID '{}'", name, itemId);

        return class_2378.method_10230(class_7923.field_41187, itemId, new class_3917<T>(factory, requiredFeatures));
    }

    public static final class_3917<DisenchantingForgeScreenHandler> DISENCHANTING_FORGE_SCREEN_HANDLER = register(
            "disenchanting_forge",
            DisenchantingForgeScreenHandler::new,
            class_7699.method_45397()
    );

    public static final class_3917<EnchantersScribingTableScreenHandler> ENCHANTERS_SCRIBING_TABLE_SCREEN_HANDLER = register(
            "enchanters_scribing_table",
            EnchantersScribingTableScreenHandler::new,
            class_7699.method_45397()
    );

    public static final class_3917<ArcaneInfusionTableScreenHandler> ARCANE_INFUSION_TABLE_SCREEN_HANDLER = register(
            "arcane_infusion_table",
            ArcaneInfusionTableScreenHandler::new,
            class_7699.method_45397()
    );


    public static void initialise() {
    }
}
