/*
 * Runs each workstation job end to end, each in a new TestWorld with the mod started the way the
 * launcher starts it. The static helpers place blocks, build enchanted tools and codices, compare
 * stacks by item, components and count, and record what screens draw and what block entity
 * renderers submit. startedForge and startedTable load a station and run its first tick. Later
 * cases reuse them and keep ticking until the output appears, or reuse the running menu through
 * player.containerMenu. Placing a block always reuses the same position, so each placement
 * replaces the block there, while the player and its inventory carry over within a case.
 */
package caldeno.disenchantment;

import static caldeno.disenchantment.TestWorld.POS;
import static caldeno.disenchantment.TestWorld.book;
import static caldeno.disenchantment.TestWorld.codex;
import static caldeno.disenchantment.TestWorld.enchantment;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import com.mojang.blaze3d.vertex.PoseStack;

import caldeno.disenchantment.blocks.*;
import caldeno.disenchantment.helpers.EnchantmentsHelper;
import caldeno.disenchantment.menus.*;
import caldeno.disenchantment.registries.*;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.SubmitNodeCollector.SubmittedItem;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** One test per job in jobs.md, each through the mod as fabric.mod.json starts it. */
class JobsTest {
    /**
     * Shared by all cases: a plain item with two enchantments, A with max level 3 and B with max
     * level 5, and both fit it.
     */
    static final Item TOOL = new Item(new Item.Properties());
    static final Holder<Enchantment> A = enchantment("a", 3, TOOL), B = enchantment("b", 5, TOOL);
    /**
     * Namespace used to pick the mod's own entries out of shared registries.
     */
    static final String NS = "caldeno-disenchantment";
    /**
     * Order matters because the item check reads these names by index 0 to 3.
     */
    static final List<String> BLOCKS = List.of("enchanters_scribing_table", "disenchanting_forge", "arcane_infusion_table", "codex_combiner");

    /**
     * Always places the block facing north; the caller's variable type fixes the unchecked block
     * entity type.
     */
    static <T extends BlockEntity> T place(TestWorld w, Block block) {
        return w.place(block, Direction.NORTH);
    }

    /**
     * Keeps only ids in the mod namespace and returns their paths, so
     * caldeno-disenchantment:parchment becomes parchment.
     */
    static Set<String> ours(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(NS)).map(Identifier::getPath).collect(Collectors.toSet());
    }

    /**
     * isSameItemSameComponents ignores the count, so the count is compared separately.
     */
    static boolean same(ItemStack a, ItemStack b) {
        return ItemStack.isSameItemSameComponents(a, b) && a.getCount() == b.getCount();
    }

    /**
     * Serves as both a station input and the expected infusion preview, with A at level a and B at
     * level b.
     */
    static ItemStack tool(int a, int b) {
        ItemStack tool = new ItemStack(TOOL);
        tool.enchant(A, a);
        tool.enchant(B, b);
        return tool;
    }

    /** Draws the background of the screen bound to the menu; returns the recorded calls. */
    static List<GuiGraphicsExtractor.Call> draw(TestWorld w, AbstractContainerMenu menu) {
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        // The block at POS must be a BaseContainerBlockEntity, because its display name becomes
        // the screen title; the background is drawn at mouse position 0, 0 with partial tick 0.
        MenuScreens.create(menu, w.player.getInventory(), ((BaseContainerBlockEntity) w.level.getBlockEntity(POS)).getDisplayName()).extractBackground(g, 0, 0, 0);
        return g.calls();
    }

    static List<Identifier> textures(List<GuiGraphicsExtractor.Call> calls) {
        // Drops draw calls that carry no texture, such as text. Indexes into the result therefore
        // count textured calls only, in draw order.
        return calls.stream().map(GuiGraphicsExtractor.Call::texture).filter(Objects::nonNull).toList();
    }

    @SuppressWarnings("unchecked")
    static <T extends BlockEntity> List<SubmittedItem> rendered(T be) {
        // getType gives no static link to T, so the type is cast in order to build the renderer
        // for exactly this block entity.
        return submit(BlockEntityRenderers.create((BlockEntityType<T>) be.getType(), new BlockEntityRendererProvider.Context(new ItemModelResolver())), be);
    }

    /**
     * Follows the render path in its order: make an empty state, fill it from the block entity at
     * partial tick 0, then submit that state into a collector whose submitted items are returned.
     */
    static <T extends BlockEntity, S extends BlockEntityRenderState> List<SubmittedItem> submit(BlockEntityRenderer<T, S> renderer, T be) {
        S state = renderer.createRenderState();
        renderer.extractRenderState(be, state, 0f, Vec3.ZERO, null);
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
        return collector.submittedItems();
    }

    /** A forge fed one book with two enchantments and started by one tick. */
    static DisenchantingForgeBlockEntity startedForge(TestWorld w) {
        // Faces east so the facing check can tell this placement apart from the default north.
        DisenchantingForgeBlockEntity forge = w.place(ModBlocks.DISENCHANTING_FORGE, Direction.EAST);
        DisenchantingForgeMenu menu = w.open();
        w.put(menu, 1, new ItemStack(ModItems.DISENCHANT_POWDER, 3));
        ItemStack book = book(A, 1);
        // The book carries A at level 1 and B at level 2, and the powder stack holds 3.
        EnchantmentsHelper.addEnchantment(book, B, 2);
        w.put(menu, 2, book);
        w.tick(1);
        return forge;
    }

    /** A scribing table fed an item with two enchantments and started by one tick. */
    static EnchantersScribingTableBlockEntity startedTable(TestWorld w) {
        EnchantersScribingTableBlockEntity table = place(w, ModBlocks.ENCHANTERS_SCRIBING_TABLE);
        EnchantersScribingTableMenu menu = w.open();
        // The tool carries A at level 2 and B at level 1; the parchment stack holds 3.
        w.put(menu, 0, tool(2, 1));
        w.put(menu, 1, new ItemStack(ModItems.PARCHMENT, 3));
        w.tick(1);
        return table;
    }

    @Test
    void commonStartRegistersEverything() {
        new TestWorld();
        // Nine item ids: five plain items plus one item for each of the four blocks.
        assertEquals(Set.of("icon", "disenchant_powder", "parchment", "codex_enchantment", "guide_book", BLOCKS.get(0), BLOCKS.get(1), BLOCKS.get(2), BLOCKS.get(3)), ours(BuiltInRegistries.ITEM));
        assertEquals(Set.copyOf(BLOCKS), ours(BuiltInRegistries.BLOCK));
        assertEquals(Set.copyOf(BLOCKS), ours(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(Set.copyOf(BLOCKS), ours(BuiltInRegistries.MENU));
        // Only three sound events are expected; the combiner has none.
        assertEquals(Set.of("disenchanting_forge", "arcane_infusion_table", "enchanters_scribing_table"), ours(BuiltInRegistries.SOUND_EVENT));
        assertEquals(Set.of("item_group.caldeno"), ours(BuiltInRegistries.CREATIVE_MODE_TAB));
        for (String name : BLOCKS) {
            Identifier id = Identifier.fromNamespaceAndPath(NS, name);
            // Each block's item must be the very object registered under the same id.
            assertSame(BuiltInRegistries.ITEM.getValue(id), BuiltInRegistries.BLOCK.getValue(id).asItem());
        }
        assertTrue(GameRules.REGISTERED.containsKey(Identifier.fromNamespaceAndPath(NS, "allow_overpowered_enchantments")));
        // A fresh server starts with the overpowered rule off.
        assertFalse(new MinecraftServer().getGameRules().get(ModGameRules.RULE_OVERPOWERED_ENCHANTMENTS));
    }

    @Test
    void clientStartBindsScreensAndRenderers() {
        new TestWorld();
        assertEquals(Set.of(ModMenus.ARCANE_INFUSION_TABLE_MENU, ModMenus.DISENCHANTING_FORGE_MENU, ModMenus.ENCHANTERS_SCRIBING_TABLE_MENU, ModMenus.CODEX_COMBINER_MENU), MenuScreens.registeredTypes());
        // All four menus get screens, but only the forge and the scribing table get block entity
        // renderers.
        assertEquals(Set.of(ModBlockEntities.DISENCHANTING_FORGE_BLOCK_ENTITY, ModBlockEntities.ENCHANTERS_SCRIBING_TABLE_BLOCK_ENTITY), BlockEntityRenderers.registeredTypes());
    }

    @Test
    void forgeTurnsABookIntoParchment() {
        TestWorld w = new TestWorld();
        place(w, ModBlocks.DISENCHANTING_FORGE);
        // A player who may not build gets no menu, because the click is not reported as SUCCESS.
        w.player.getAbilities().mayBuild = false;
        assertNull(w.open());
        w.player.getAbilities().mayBuild = true;

        DisenchantingForgeBlockEntity forge = startedForge(w);
        assertEquals(Direction.EAST, w.level.getBlockState(POS).getValue(BlockStateProperties.HORIZONTAL_FACING));
        assertTrue(w.level.getBlockState(POS).getValue(DisenchantingForgeBlock.ACTIVE));
        // startedForge already ran the start tick, so 63 more ticks still leave the output empty,
        // and the next tick finishes the run.
        w.tick(63);
        assertTrue(forge.getItem(0).isEmpty());
        w.tick(1);
        // The two-enchantment book yields 2 parchment, and 2 of the 3 powder are spent.
        assertTrue(same(new ItemStack(ModItems.PARCHMENT, 2), forge.getItem(0)));
        assertEquals(1, forge.getItem(1).getCount());
        assertTrue(forge.getItem(2).isEmpty());
        assertFalse(w.level.getBlockState(POS).getValue(DisenchantingForgeBlock.ACTIVE));
    }

    @Test
    void scribingTableWritesOneCodexPerEnchantment() {
        TestWorld w = new TestWorld();
        EnchantersScribingTableBlockEntity table = startedTable(w);
        assertTrue(w.level.getBlockState(POS).getValue(EnchantersScribingTableBlock.ACTIVE));
        // The start tick plus 64 more ends the run, leaving one level-matched codex per
        // enchantment in slots 2 and 3, the stripped tool in slot 4 and 1 of 3 parchment.
        w.tick(64);
        assertTrue(same(codex(A, 2, 1), table.getItem(2)));
        assertTrue(same(codex(B, 1, 1), table.getItem(3)));
        assertTrue(same(new ItemStack(TOOL), table.getItem(4)));
        assertTrue(table.getItem(0).isEmpty());
        assertEquals(1, table.getItem(1).getCount());
        assertFalse(w.level.getBlockState(POS).getValue(EnchantersScribingTableBlock.ACTIVE));
    }

    @Test
    void infusionTableEnchantsTheToolForLevels() {
        TestWorld w = new TestWorld();
        ArcaneInfusionTableBlockEntity table = place(w, ModBlocks.ARCANE_INFUSION_TABLE);
        ArcaneInfusionTableMenu menu = w.open();
        w.put(menu, 1, new ItemStack(TOOL));
        w.put(menu, 2, codex(A, 2, 2));
        w.put(menu, 3, codex(B, 3, 1));
        // The preview appears as soon as the codices go in; it is the tool with A at 2 and B at 3,
        // and it costs 2 + 3 = 5 levels.
        assertTrue(same(tool(2, 3), table.getItem(0)));
        assertEquals(5, menu.getCost());

        w.player.experienceLevel = 4;
        // With 4 levels, one short of the cost, nothing is taken.
        assertTrue(w.take(menu, 0).isEmpty());
        w.player.experienceLevel = 7;
        assertTrue(same(tool(2, 3), w.take(menu, 0)));
        // From 7 levels, 5 are spent, leaving 2. One codex of each stack is used up, so the A
        // stack drops from 2 to 1, the B stack empties and the tool slot clears.
        assertEquals(2, w.player.experienceLevel);
        assertEquals(1, table.getItem(2).getCount());
        assertTrue(table.getItem(3).isEmpty());
        assertTrue(table.getItem(1).isEmpty());
        assertTrue(w.level.sounds.contains(ModSounds.ARCANE_INFUSION_TABLE_SOUND_EVENT));
    }

    @Test
    void combinerMergesPairsOneLevelUp() {
        TestWorld w = new TestWorld();
        CodexCombinerBlockEntity combiner = place(w, ModBlocks.CODEX_COMBINER);
        CodexCombinerMenu menu = w.open();
        w.put(menu, 1, codex(A, 1, 5));
        // Five level-1 codices make two whole pairs, so the preview is 2 codices at level 2.
        assertTrue(same(codex(A, 2, 2), combiner.getItem(0)));
        assertTrue(same(codex(A, 2, 2), w.take(menu, 0)));
        // Taking the preview spends 4 of the 5 inputs and leaves 1. A single codex can't pair, so
        // slot 0 stays empty.
        assertTrue(same(codex(A, 1, 1), combiner.getItem(1)));
        assertTrue(combiner.getItem(0).isEmpty());
    }

    @Test
    void guideBookCarriesItsPages() {
        new TestWorld();
        WrittenBookContent content = new ItemStack(ModItems.GUIDE_BOOK).get(DataComponents.WRITTEN_BOOK_CONTENT);
        assertEquals("Caldeno Disenchantment", content.title().raw());
        assertEquals("Rune Scholar", content.author());
        assertEquals(9, content.pages().size());
        assertTrue(content.pages().get(1).raw().getString().startsWith("Index\n\n - Enchanter's Scribing Table\n - "));
        // Only the index page's parts that carry a click event count; each must be a page change,
        // and the targets come in this order.
        assertEquals(List.of(3, 4, 5, 7, 6, 8), content.pages().get(1).raw().getSiblings().stream()
                .map(s -> s.getStyle().clickEvent()).filter(Objects::nonNull).map(e -> ((ClickEvent.ChangePage) e).page()).toList());
    }

    @Test
    void creativeTabListsTheModsEntries() {
        new TestWorld();
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(ModCustomTab.ITEM_GROUP_KEY.identifier());
        assertSame(ModItems.MOD_ICON, tab.getIconItem().getItem());
        assertEquals("Caldeno Disenchantment", tab.getDisplayName().getString());
        // Six entries in this order; the guide book and the combiner are not listed.
        assertEquals(List.of(ModItems.DISENCHANT_POWDER, ModItems.PARCHMENT, ModItems.CODEX_ENCHANTMENT, ModBlocks.ENCHANTERS_SCRIBING_TABLE.asItem(),
                ModBlocks.DISENCHANTING_FORGE.asItem(), ModBlocks.ARCANE_INFUSION_TABLE.asItem()), tab.buildContents().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void screensDrawTheirBackgrounds() {
        TestWorld w = new TestWorld();
        place(w, ModBlocks.DISENCHANTING_FORGE);
        // subList(1, 3) skips the first textured call and checks the next two, which for an idle
        // forge are the idle book and the idle flame.
        assertEquals(List.of(Textures.BOOK_IDLE_TEXTURES, Textures.FLAME_IDLE_TEXTURE), textures(draw(w, w.open())).subList(1, 3));
        // Places a new running forge at the same spot; player.containerMenu is the menu
        // startedForge opened.
        startedForge(w);
        List<Identifier> forge = textures(draw(w, w.player.containerMenu));
        // While running, the book and flame may show any frame of their animations, so only
        // membership is checked.
        assertTrue(List.of(Textures.BOOK_TEXTURES).contains(forge.get(1)) && List.of(Textures.FLAME_TEXTURES).contains(forge.get(2)), forge::toString);

        place(w, ModBlocks.ENCHANTERS_SCRIBING_TABLE);
        assertEquals(List.of(Textures.FEATHER_IDLE_TEXTURE, Textures.ARROW_IDLE_TEXTURE), textures(draw(w, w.open())).subList(1, 3));
        startedTable(w);
        w.tick(32);
        // After the start tick plus 32 more, the feather shows frame 0 and the arrow shows frame
        // 3.
        assertEquals(List.of(Textures.FEATHER_TEXTURES[0], Textures.ARROW_TEXTURES[3]), textures(draw(w, w.player.containerMenu)).subList(1, 3));

        place(w, ModBlocks.ARCANE_INFUSION_TABLE);
        ArcaneInfusionTableMenu infusion = w.open();
        w.put(infusion, 1, new ItemStack(TOOL));
        w.put(infusion, 2, codex(B, 4, 1));
        // A level-4 codex of B makes the cost 4, which appears as drawn text.
        assertTrue(draw(w, infusion).stream().anyMatch(c -> "Cost: 4".equals(c.text())));

        place(w, ModBlocks.CODEX_COMBINER);
        // The combiner screen draws a single texture.
        assertEquals(1, textures(draw(w, w.open())).size());
        assertEquals("Codex Combiner", ((BaseContainerBlockEntity) w.level.getBlockEntity(POS)).getDisplayName().getString());
    }

    @Test
    void renderersShowTheWorkWhileActive() {
        TestWorld w = new TestWorld();
        // An idle forge submits no items.
        assertEquals(List.of(), rendered(place(w, ModBlocks.DISENCHANTING_FORGE)));
        List<SubmittedItem> forge = rendered(startedForge(w));
        assertEquals(1, forge.size());
        assertTrue(forge.get(0).stack().is(Items.ENCHANTED_BOOK));
        // The single submitted book must sit above 1 in the pose matrix's m31 entry.
        assertTrue(forge.get(0).pose().m31() > 1f);

        assertEquals(List.of(), rendered(place(w, ModBlocks.ENCHANTERS_SCRIBING_TABLE)));
        List<SubmittedItem> table = rendered(startedTable(w));
        assertEquals(1, table.size());
        assertTrue(table.get(0).stack().is(Items.FEATHER));
    }

    @Test
    void blockEntitiesKeepTheirItemsThroughSaveAndLoad() {
        TestWorld w = new TestWorld();
        for (Block block : List.of(ModBlocks.DISENCHANTING_FORGE, ModBlocks.ENCHANTERS_SCRIBING_TABLE, ModBlocks.ARCANE_INFUSION_TABLE, ModBlocks.CODEX_COMBINER)) {
            BaseContainerBlockEntity be = place(w, block);
            be.setItem(0, new ItemStack(ModItems.PARCHMENT, 5));
            be.setItem(be.getContainerSize() - 1, codex(A, 2, 3));
            // A new block entity of the same type and state is loaded from the saved data, and
            // every slot must match, including slot 0 and the last slot.
            Container loaded = (Container) be.getType().create(POS, be.getBlockState());
            ((BlockEntity) loaded).loadWithComponents(be.saveWithoutMetadata().toInput());
            for (int slot = 0; slot < be.getContainerSize(); slot++) {
                assertTrue(same(be.getItem(slot), loaded.getItem(slot)), block + " slot " + slot);
            }
        }
    }

    @Test
    void breakingDropsTheContentsButNotThePreview() {
        TestWorld w = new TestWorld();
        DisenchantingForgeBlockEntity forge = place(w, ModBlocks.DISENCHANTING_FORGE);
        forge.setItem(0, new ItemStack(ModItems.PARCHMENT, 2));
        forge.setItem(1, new ItemStack(ModItems.DISENCHANT_POWDER, 3));
        w.level.removeBlock(POS, false);
        // The forge drops its stacks in slot order, its output slot 0 included.
        assertEquals(List.of("2 caldeno-disenchantment:parchment", "3 caldeno-disenchantment:disenchant_powder"), w.level.drops.stream().map(ItemStack::toString).toList());

        w.level.drops.clear();
        ArcaneInfusionTableBlockEntity infusion = place(w, ModBlocks.ARCANE_INFUSION_TABLE);
        ArcaneInfusionTableMenu infusionMenu = w.open();
        w.put(infusionMenu, 1, new ItemStack(TOOL));
        w.put(infusionMenu, 2, codex(A, 1, 1));
        assertFalse(infusion.getItem(0).isEmpty());
        // At 9.5 blocks away the menu is no longer valid, at 2.5 it is, and once the block is
        // removed it is invalid at any distance.
        w.player.setPos(0.5, 64, 9.5);
        assertFalse(infusionMenu.stillValid(w.player));
        w.player.setPos(0.5, 64, 2.5);
        assertTrue(infusionMenu.stillValid(w.player));
        w.level.removeBlock(POS, false);
        assertFalse(infusionMenu.stillValid(w.player));
        // Only the tool and the codex drop, not the preview in slot 0.
        assertEquals(2, w.level.drops.size());
        assertTrue(same(new ItemStack(TOOL), w.level.drops.get(0)) && same(codex(A, 1, 1), w.level.drops.get(1)));

        w.level.drops.clear();
        CodexCombinerBlockEntity combiner = place(w, ModBlocks.CODEX_COMBINER);
        w.put(w.open(), 1, codex(A, 1, 4));
        assertFalse(combiner.getItem(0).isEmpty());
        w.level.removeBlock(POS, false);
        // The combiner drops its 4 input codices, not the level-2 preview built from them.
        assertEquals(1, w.level.drops.size());
        assertTrue(same(codex(A, 1, 4), w.level.drops.get(0)));
    }

    /** Puts the stack in the player's first main slot and shift-clicks it into the block. */
    static void shiftIn(TestWorld w, AbstractContainerMenu menu, ItemStack stack) {
        // Inventory index 9 is the first main slot. The menu slot number equal to the block's
        // container size is the first player slot, because player slots follow the block's slots.
        // The stack must leave that slot completely.
        w.player.getInventory().setItem(9, stack);
        menu.clicked(((Container) w.level.getBlockEntity(POS)).getContainerSize(), 0, ClickType.QUICK_MOVE, w.player);
        assertTrue(w.player.getInventory().getItem(9).isEmpty());
    }

    @Test
    void shiftClickMovesStacksByTheSlotRules() {
        TestWorld w = new TestWorld();
        DisenchantingForgeBlockEntity forge = place(w, ModBlocks.DISENCHANTING_FORGE);
        AbstractContainerMenu menu = w.open();
        shiftIn(w, menu, new ItemStack(ModItems.DISENCHANT_POWDER, 5));
        shiftIn(w, menu, book(A, 1));
        // Each stack lands in the slot that accepts it: powder in 1 and the book in 2.
        assertTrue(forge.getItem(1).is(ModItems.DISENCHANT_POWDER) && forge.getItem(2).is(Items.ENCHANTED_BOOK));
        forge.setItem(0, new ItemStack(ModItems.PARCHMENT, 3));
        menu.clicked(0, 0, ClickType.QUICK_MOVE, w.player);
        // The output stack goes back to the player at inventory index 8.
        assertTrue(forge.getItem(0).isEmpty() && same(new ItemStack(ModItems.PARCHMENT, 3), w.player.getInventory().getItem(8)));

        EnchantersScribingTableBlockEntity table = place(w, ModBlocks.ENCHANTERS_SCRIBING_TABLE);
        menu = w.open();
        shiftIn(w, menu, new ItemStack(ModItems.PARCHMENT, 4));
        shiftIn(w, menu, tool(2, 1));
        assertTrue(table.getItem(1).is(ModItems.PARCHMENT) && table.getItem(0).is(TOOL));

        ArcaneInfusionTableBlockEntity infusion = place(w, ModBlocks.ARCANE_INFUSION_TABLE);
        menu = w.open();
        shiftIn(w, menu, new ItemStack(TOOL));
        shiftIn(w, menu, codex(A, 1, 1));
        assertTrue(infusion.getItem(1).is(TOOL) && same(codex(A, 1, 1), infusion.getItem(2)));

        CodexCombinerBlockEntity combiner = place(w, ModBlocks.CODEX_COMBINER);
        menu = w.open();
        shiftIn(w, menu, codex(A, 1, 4));
        assertTrue(same(codex(A, 1, 4), combiner.getItem(1)));
        menu.clicked(0, 0, ClickType.QUICK_MOVE, w.player);
        // Index 8 still holds the parchment from the forge, so the two level-2 codices land at
        // index 7. All 4 inputs are spent, so both combiner slots end up empty.
        assertTrue(same(codex(A, 2, 2), w.player.getInventory().getItem(7)));
        assertTrue(combiner.getItem(0).isEmpty() && combiner.getItem(1).isEmpty());
    }
}
