/*
 * Places a disenchanting forge and a scribing table and checks the hopper rules their block
 * entities give as a WorldlyContainer. Every face exposes all eleven slots, and
 * canPlaceItemThroughFace and canTakeItemThroughFace decide, slot by slot, which items go in and
 * which come out. The fixture stacks cover each slot's accepted item and its near misses.
 */
package caldeno.disenchantment;

import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.IntStream;

import caldeno.disenchantment.registries.ModBlocks;
import caldeno.disenchantment.registries.ModItems;

import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;

import org.junit.jupiter.api.Test;

class HopperRulesTest {
    private final TestWorld w = new TestWorld();
    private final Item tool = new Item(new Item.Properties());
    private final Holder<Enchantment> sharp = TestWorld.enchantment("sharp", 5, tool);
    private final ItemStack powder = new ItemStack(ModItems.DISENCHANT_POWDER);
    private final ItemStack parchment = new ItemStack(ModItems.PARCHMENT);
    private final ItemStack book = TestWorld.book(sharp, 1);
    private final ItemStack codex = TestWorld.codex(sharp, 1, 1);
    private final ItemStack plainTool = new ItemStack(tool);

    private static void assertAllSlotsOnEveryFace(WorldlyContainer c) {
        // These are slots 0 to 10 inclusive, the eleven slots both menus use, in order. Each of
        // the six faces must return this full list, so the rules below never depend on the side.
        int[] all = IntStream.rangeClosed(0, 10).toArray();
        for (Direction face : Direction.values()) {
            assertArrayEquals(all, c.getSlotsForFace(face));
        }
    }

    @Test
    void forgeTakesPowderAndBooksInAndGivesOnlyItsOutput() {
        WorldlyContainer forge = w.place(ModBlocks.DISENCHANTING_FORGE, Direction.NORTH);
        assertAllSlotsOnEveryFace(forge);

        // Forge slot 0 is its output, so nothing can be placed there, and slot 1 takes only
        // powder.
        assertFalse(forge.canPlaceItemThroughFace(0, parchment, Direction.UP));
        assertFalse(forge.canPlaceItemThroughFace(0, book, Direction.UP));
        assertTrue(forge.canPlaceItemThroughFace(1, powder, Direction.UP));
        assertFalse(forge.canPlaceItemThroughFace(1, book, Direction.UP));
        for (int slot = 2; slot <= 10; slot++) {
            assertTrue(forge.canPlaceItemThroughFace(slot, book, Direction.UP));
            // A codex is refused in the book grid even though it holds stored enchantments.
            assertFalse(forge.canPlaceItemThroughFace(slot, codex, Direction.UP));
            assertFalse(forge.canPlaceItemThroughFace(slot, powder, Direction.UP));
        }
        for (int slot = 0; slot <= 10; slot++) {
            // Only the output, slot 0, gives items out, and the message names the slot that fails.
            assertEquals(slot == 0, forge.canTakeItemThroughFace(slot, parchment, Direction.DOWN), "slot " + slot);
        }
    }

    @Test
    void scribingTableTakesEnchantedItemsAndParchmentInAndGivesOnlyItsOutputs() {
        WorldlyContainer table = w.place(ModBlocks.ENCHANTERS_SCRIBING_TABLE, Direction.NORTH);
        assertAllSlotsOnEveryFace(table);
        ItemStack sword = new ItemStack(tool);
        sword.enchant(sharp, 1);

        assertTrue(table.canPlaceItemThroughFace(0, sword, Direction.UP));
        assertTrue(table.canPlaceItemThroughFace(0, codex, Direction.UP));
        // The scribing input needs worn or stored enchantments, so the unenchanted tool is refused
        // while an enchanted sword or a codex fits.
        assertFalse(table.canPlaceItemThroughFace(0, plainTool, Direction.UP));
        assertFalse(table.canPlaceItemThroughFace(0, parchment, Direction.UP));
        assertTrue(table.canPlaceItemThroughFace(1, parchment, Direction.UP));
        assertFalse(table.canPlaceItemThroughFace(1, powder, Direction.UP));
        for (int slot = 2; slot <= 10; slot++) {
            assertFalse(table.canPlaceItemThroughFace(slot, codex, Direction.UP));
            assertFalse(table.canPlaceItemThroughFace(slot, new ItemStack(Items.BOOK), Direction.UP));
        }
        for (int slot = 0; slot <= 10; slot++) {
            // This is the reverse of the forge: the nine outputs, slots 2 to 10, give items out,
            // and the input and parchment slots do not.
            assertEquals(slot >= 2, table.canTakeItemThroughFace(slot, codex, Direction.DOWN), "slot " + slot);
        }
    }
}
