/*
 * Creates and registers the mod's items as static fields, including a written guide book whose
 * pages are built from JSON text components. The register helper turns a name into a namespaced
 * key, attaches the key to the item properties, builds the item through a factory and adds it to
 * the item registry, so each field holds the registered instance. Page text is decoded by
 * convertStringToPage while the class initialises, so a page that fails to decode stops the whole
 * class from loading. Calling the empty initialise method triggers that initialisation.
 */
package caldeno.disenchantment.registries;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.WrittenBookItem;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModItems {
	private static final Logger LOGGER = LoggerFactory.getLogger("caldeno-disenchantment");

    /**
     * One shared Gson instance parses the JSON text of every guide book page.
     */
    private static final Gson gson = new Gson();
    /**
     * Parses the text into a Gson JsonElement, then decodes it through JsonOps with the text
     * component codec. getOrThrow throws when decoding fails, so no partial result is returned.
     * getFirst keeps the decoded component and drops the second element of the result pair.
     */
    private static Component convertStringToPage(String text) {
        return ComponentSerialization
                .CODEC
                .decode(JsonOps.INSTANCE, gson.fromJson(text, JsonElement.class))
                .getOrThrow()
                .getFirst();
    }

    /**
     * Generic over the item class so that a factory such as WrittenBookItem::new returns its own
     * type. For example, register("parchment", Item::new, props) yields an Item registered as
     * caldeno-disenchantment:parchment.
     */
    public static <GenericItem extends Item> GenericItem register (String name, Function<Item.Properties,GenericItem> itemFactory, Item.Properties settings) {
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("caldeno-disenchantment", name));
        // The key is set on the properties before the factory runs, so the item is built already
        // carrying its id. The same key is then used for the registry entry.
        GenericItem item = itemFactory.apply(settings.setId(itemKey));
        Registry.register(BuiltInRegistries.ITEM, itemKey, item);
        return item;
    }

	/**
	 * In the shown code this item is used only as the creative tab icon and is not listed among
	 * the tab's entries.
	 */
	public static final Item MOD_ICON = register("icon", Item::new, new Item.Properties());

	/**
	 * Registered with default properties and no extra components, so it behaves as a plain
	 * stackable item.
	 */
	public static final Item DISENCHANT_POWDER = register("disenchant_powder", Item::new, new Item.Properties());
	/**
	 * enchantable(1) gives the item the enchantable component with a value of 1, so enchanting
	 * treats it as enchantable.
	 */
	public static final Item PARCHMENT = register("parchment", Item::new, new Item.Properties().enchantable(1));
	/**
	 * Starts with an empty stored enchantment list, the component enchanted books use, and forces
	 * the enchantment glint on, so a new codex glints even while it stores nothing.
	 */
	public static final Item CODEX_ENCHANTMENT = register("codex_enchantment",  Item::new, new Item.Properties().component(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY).component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true));
    /**
     * The book content takes a title, an author, a generation, a list of pages and a resolved flag
     * set to true. Each page is a JSON array of text parts, and translateEscapes turns each
     * backslash-n written in the text blocks into a newline before parsing. Pages are numbered
     * from 1 in list order, so the title page is 1, the index is 2 and the acknowledgements are 9.
     * Each change_page click event targets that number, so the index links Parchment to 7 and
     * Powder of Disenchantment to 6, following page order rather than the index's own listing
     * order.
     */
    public static final Item GUIDE_BOOK = register("guide_book", WrittenBookItem::new, new Item.Properties().component(DataComponents.WRITTEN_BOOK_CONTENT, new WrittenBookContent(
            Filterable.passThrough("Caldeno Disenchantment"),
            "Rune Scholar",
            0, // Generation (0 is the first generation)
            List.of(
                    Filterable.passThrough(convertStringToPage("""
                        [
                                { "bold": true,  "underlined": true,  "text": "Caldeno Disenchantment" },
                                { "bold": false, "underlined": false, "text": "\\n\\nThe Caldeno Disenchantment Mod is a way to take enchantments off books, armour and tools. You can then add combinations of those enchantments back onto armour and tools." }
                        ]""".translateEscapes())) ,
                    Filterable.passThrough(convertStringToPage("""
                        [
                                { "bold": true,  "underlined": true,  "color": "black", "text": "Index"},
                                { "bold": false, "underlined": false, "color": "black", "text": "\\n\\n - " },
                                { "bold": true,  "underlined": false, "color": "blue",  "text":"Enchanter's Scribing Table", "click_event": { "action": "change_page", "page": 3 } },
                                { "bold": false, "underlined": false, "color": "black", "text": "\\n - "},
                                { "bold": true,  "underlined": false, "color": "blue",  "text": "Disenchanting Forge",       "click_event": { "action": "change_page", "page": 4 } },
                                { "bold": false, "underlined": false, "color": "black", "text": "\\n - " },
                                { "bold": true,  "underlined": false, "color": "blue",  "text": "Arcane Infusion Table",     "click_event": { "action": "change_page", "page": 5 } },
                                { "bold": false, "underlined": false, "color": "black", "text": "\\n - " },
                                { "bold": true,  "underlined": false, "color": "blue",  "text": "Parchment",                 "click_event": { "action": "change_page", "page": 7 } },
                                { "bold": false, "underlined": false, "color": "black", "text": "\\n - " },
                                { "bold": true,  "underlined": false, "color": "blue",  "text": "Powder of Disenchantment",  "click_event": { "action": "change_page", "page": 6 } },
                                { "bold": false, "underlined": false, "color": "black", "text": "\\n - " },
                                { "bold": true,  "underlined": false, "color": "blue",  "text": "Codex Combiner",            "click_event": { "action": "change_page", "page": 8 } }
                        ]""".translateEscapes())) ,
                    Filterable.passThrough(convertStringToPage("""
                        [
                             { "bold": true,  "underlined": true,  "color": "black", "text":"Enchanter's Scribing Table" },
                             { "bold": false, "underlined": false, "color": "black", "text":"\\n\\nA workstation that transfers enchantments off items and onto " },
                             { "bold": false, "underlined": true,  "color": "blue",  "text": "Parchment", "click_event": { "action": "change_page", "page": 7 } },
                             { "bold": false, "underlined": false, "color": "black", "text": ", creating a Codex of Enchantment.\\n\\nRecipe:\\n6 x Stone Blocks\\n2 x Planks of Wood\\n1 x Crafting Table" }
                        ]""".translateEscapes())) ,
                    Filterable.passThrough(convertStringToPage("""
                        [
                             { "bold": true,  "underlined": true,  "color": "black", "text": "Disenchanting Forge" },
                             { "bold": false, "underlined": false, "color": "black", "text": "\\n\\nUsed to create parchment from Enchanted Books.\\n\\nRecipe:\\n5 x Planks of Wood\\n2 x Diamonds\\n1 x block of Obsidian\\n1 x Bookshelf" }
                        ]""".translateEscapes())) ,
                    Filterable.passThrough(convertStringToPage("""
                        [
                            { "bold": true,  "underlined": true,  "color": "black", "text": "Arcane Infusion Table" },
                            { "bold": false, "underlined": false, "color": "black", "text": "\\n\\nUse your Codex of Enchantments to add the required enchantment(s) onto equipment.\\n\\nRecipe:\\n1 x Anvil\\n5 x Planks of Wood\\n1 x Barrel\\n2 x Copper ingots" }
                        ]""".translateEscapes())) ,
                    Filterable.passThrough(convertStringToPage("""
                        [
                            { "bold": true,  "underlined": true,  "color": "black", "text": "Powder of Disenchantment" },
                            { "bold": false, "underlined": false, "color": "black", "text": "\\n\\nUsed to fuel various workstations and in various recipes.\\n\\nRecipe:\\n2 x Lapis\\n2 x Coal" }
                        ]""".translateEscapes())) ,
                    Filterable.passThrough(convertStringToPage("""
                        [
                             { "bold": true,  "underlined": true,  "color": "black", "text": "Parchment" },
                             { "bold": false, "underlined": false, "color": "black", "text": "\\n\\nUsed when extracting enchantments and in various recipes.\\n\\nRecipe::\\n1 x Paper\\n1 x " },
                             { "bold": true,  "underlined": true,  "color": "blue",  "text": "Powder of Disenchantment", "click_event": { "action": "change_page", "page": 6 } }
                        ]""".translateEscapes())) ,
                    Filterable.passThrough(convertStringToPage("""
                        [
                         { "bold": true,  "underlined": true,  "color": "black", "text": "Codex Combiner" },
                         { "bold": false, "underlined": false, "color": "black", "text": "\\n\\nUsed to combine together two Codices, upgrading the level of the enchantment.\\n\\nRecipe:\\n2 x Codex of Enchantment\\n1 x Anvil\\n1 x Bookshelf\\n5 x Powder of Disenchantment" }
                        ]""".translateEscapes())) ,
                    Filterable.passThrough(convertStringToPage("""
                        [
                         { "bold": true,  "underlined": true,  "color": "black", "text": "Acknowledgements" },
                         { "bold": false, "underlined": false, "color": "black", "text": "\\n\\nTesting\\n* PlayerAlpha\\n* PlayerBravo\\n* PlayerCharlie\\n* PlayerDelta" }
                        ]""".translateEscapes())) ), true)));



	/**
	 * Has no body; calling it loads the class, which registers every item above and decodes the
	 * guide book pages.
	 */
	public static void initialise() {}
}
