/*
 * Lowercase name strings for the mod's blocks, items, guide book and icon, held as implicitly
 * public static final interface constants.
 */
package caldeno.disenchantment;

public interface Constants {
    String NAME_ENCHANTERS_SCRIBING_TABLE = "enchanters_scribing_table";
    String NAME_DISENCHANTING_FORGE = "disenchanting_forge";
    String NAME_ARCANE_INFUSION_TABLE = "arcane_infusion_table";
    String NAME_CODEX_COMBINER = "codex_combiner";
    String NAME_CODEX_ENCHANTMENT = "codex_enchantment";
    String NAME_PARCHMENT = "parchment";
    /**
     * The value is disenchant_powder, shorter than the field name, so anything matching by name
     * must use that exact string.
     */
    String NAME_DISENCHANTMENT_POWDER = "disenchant_powder";
    String NAME_GUIDE_BOOK = "guide_book";
    String NAME_ICON = "icon";
}
