/*
 * Builds the mod's creative inventory tab and registers it under a fixed key only when initialise
 * is called, not when the class loads. The tab's icon and contents are supplied as lambdas, so the
 * items and blocks they name are read only when the game asks for them.
 */
package caldeno.disenchantment.registries;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModCustomTab {
    private static final Logger LOGGER = LoggerFactory.getLogger("caldeno-disenchantment");

    /**
     * The key path and the translation key used for the title share the text item_group.caldeno.
     */
    public static final ResourceKey<CreativeModeTab> ITEM_GROUP_KEY = ResourceKey.create(BuiltInRegistries.CREATIVE_MODE_TAB.key(), Identifier.fromNamespaceAndPath("caldeno-disenchantment", "item_group.caldeno"));
    public static void initialise() {
        CreativeModeTab CUSTOM_ITEM_GROUP =
                FabricCreativeModeTab.builder()
						.icon( () -> new ItemStack(ModItems.MOD_ICON) )
						.title(Component.translatable("item_group.caldeno"))
						.displayItems( (params, output) -> {
							// Entries appear in the tab in the order they are passed to output.
							output.accept(ModItems.DISENCHANT_POWDER);
                            output.accept(ModItems.PARCHMENT);
                            output.accept(ModItems.CODEX_ENCHANTMENT);

                            output.accept(ModBlocks.ENCHANTERS_SCRIBING_TABLE);
                            output.accept(ModBlocks.DISENCHANTING_FORGE);
                            output.accept(ModBlocks.ARCANE_INFUSION_TABLE);

                        } )
						.build();
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, ITEM_GROUP_KEY, CUSTOM_ITEM_GROUP);
    }
}
