package caldeno.disenchantment.registries;

import caldeno.disenchantment.Constants;
import caldeno.disenchantment.menus.ArcaneInfusionTableMenu;
import caldeno.disenchantment.menus.CodexCombinerMenu;
import caldeno.disenchantment.menus.DisenchantingForgeMenu;
import caldeno.disenchantment.menus.EnchantersScribingTableMenu;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModMenus {
    /**
     * Static fields initialise in textual order, so LOGGER must stay above the menu fields, whose
     * register calls log.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("caldeno-disenchantment");

    /**
     * Wraps the factory in a menu type and registers it under the mod namespace with the given
     * feature flags.
     */
    public static <T extends AbstractContainerMenu> MenuType<T> register(String name, MenuType.MenuSupplier<T> factory, FeatureFlagSet requiredFeatures) {
        Identifier id = Identifier.fromNamespaceAndPath("caldeno-disenchantment", name);

        LOGGER.info("Registering: Menu '{}' with ID '{}'", name, id);

        // Registry.register returns the same MenuType it stored, so these fields are the instances
        // the menu constructors pass to super.
        return Registry.register(BuiltInRegistries.MENU, id, new MenuType<T>(factory, requiredFeatures));
    }

    /**
     * The ids match the block names so each block, block entity and menu share one id. The
     * factories are the client-side constructors, which build an empty container of their own.
     */
    public static final MenuType<ArcaneInfusionTableMenu> ARCANE_INFUSION_TABLE_MENU = register(Constants.NAME_ARCANE_INFUSION_TABLE, ArcaneInfusionTableMenu::new, FeatureFlags.VANILLA_SET);
    /**
     * VANILLA_SET makes each menu available whenever the vanilla features are enabled.
     */
    public static final MenuType<DisenchantingForgeMenu> DISENCHANTING_FORGE_MENU = register(Constants.NAME_DISENCHANTING_FORGE, DisenchantingForgeMenu::new, FeatureFlags.VANILLA_SET);
    public static final MenuType<EnchantersScribingTableMenu> ENCHANTERS_SCRIBING_TABLE_MENU = register(Constants.NAME_ENCHANTERS_SCRIBING_TABLE, EnchantersScribingTableMenu::new, FeatureFlags.VANILLA_SET);
    public static final MenuType<CodexCombinerMenu> CODEX_COMBINER_MENU = register(Constants.NAME_CODEX_COMBINER, CodexCombinerMenu::new, FeatureFlags.VANILLA_SET);

    /**
     * Empty on purpose: calling it loads the class so the static registrations run.
     */
    public static void initialise() {}
}
