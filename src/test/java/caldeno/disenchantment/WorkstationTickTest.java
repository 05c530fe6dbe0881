/*
 * Checks the tick rules the disenchanting forge and the scribing table share, with each rule run
 * once per station through the Station parameter. load must run first, because it places the
 * chosen station, sets kind and station, and writes the two-enchantment input and the fuel stack
 * straight into the container. The helpers then read through those fields: whether the block is
 * active, the processing counter, the input slot, and whether the output slot holds anything.
 * Together they check that missing fuel or output room blocks work, that losing fuel resets a run,
 * and that the active property is written only when it changes.
 */
package caldeno.disenchantment;

import static org.junit.jupiter.api.Assertions.*;

import caldeno.disenchantment.blocks.DisenchantingForgeBlock;
import caldeno.disenchantment.blocks.DisenchantingForgeBlockEntity;
import caldeno.disenchantment.blocks.EnchantersScribingTableBlock;
import caldeno.disenchantment.blocks.EnchantersScribingTableBlockEntity;
import caldeno.disenchantment.helpers.EnchantmentsHelper;
import caldeno.disenchantment.registries.ModBlocks;
import caldeno.disenchantment.registries.ModItems;

import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

/**
 * Rules of the forge's and the scribing table's tick, each fed an input with two enchantments.
 * Forge: output 0, powder 1, books 2-10. Table: input 0, parchment 1, outputs 2-10.
 */
class WorkstationTickTest {
    /**
     * The two stations under test, used as the parameter of the parameterized cases.
     */
    enum Station { FORGE, TABLE }

    /**
     * JUnit makes a new instance for each case by default, so each case gets its own world.
     */
    private final TestWorld w = new TestWorld();
    private final Item tool = new Item(new Item.Properties());
    /**
     * Both enchantments fit the tool and plain books.
     */
    private final Holder<Enchantment> sharp = TestWorld.enchantment("sharp", 5, tool, Items.BOOK);
    private final Holder<Enchantment> mending = TestWorld.enchantment("mending", 1, tool, Items.BOOK);

    /**
     * Both are null until load runs, and every helper below depends on them.
     */
    private Container station;
    private Station kind;

    /**
     * The forge gets a book with sharp 2 and mending 1 in slot 2, and the table gets the tool with
     * the same two enchantments in slot 0. Fuel goes in slot 1 in either case: powder for the
     * forge, parchment for the table.
     */
    private void load(Station kind, int fuel) {
        this.kind = kind;
        if (kind == Station.FORGE) {
            station = w.place(ModBlocks.DISENCHANTING_FORGE, Direction.NORTH);
            ItemStack book = TestWorld.book(sharp, 2);
            EnchantmentsHelper.addEnchantment(book, mending, 1);
            station.setItem(2, book);
        } else {
            station = w.place(ModBlocks.ENCHANTERS_SCRIBING_TABLE, Direction.NORTH);
            ItemStack sword = new ItemStack(tool);
            sword.enchant(sharp, 2);
            sword.enchant(mending, 1);
            station.setItem(0, sword);
        }
        station.setItem(1, new ItemStack(kind == Station.FORGE ? ModItems.DISENCHANT_POWDER : ModItems.PARCHMENT, fuel));
    }

    private boolean active() {
        return w.level.getBlockState(TestWorld.POS).getValue(kind == Station.FORGE
                ? DisenchantingForgeBlock.ACTIVE : EnchantersScribingTableBlock.ACTIVE);
    }

    /**
     * Both entity types expose a processing counter, but it is read through the concrete type.
     */
    private int ticks() {
        return station instanceof DisenchantingForgeBlockEntity f ? f.getProcessingTicks()
                : ((EnchantersScribingTableBlockEntity) station).getProcessingTicks();
    }

    private ItemStack input() {
        return station.getItem(kind == Station.FORGE ? 2 : 0);
    }

    private boolean produced() {
        return !station.getItem(kind == Station.FORGE ? 0 : 2).isEmpty();
    }

    /**
     * An idle station has its active flag off, its counter at 0, its input still present and its
     * fuel count unchanged.
     */
    private void assertIdle(int fuel) {
        assertFalse(active());
        assertEquals(0, ticks());
        assertFalse(input().isEmpty());
        assertEquals(fuel, station.getItem(1).getCount());
    }

    @ParameterizedTest
    @EnumSource(Station.class)
    void tooLittleFuelDoesNoWork(Station kind) {
        load(kind, 1);
        // 70 ticks is more than a full run, so one unit of fuel with two enchantments to process
        // never starts.
        w.tick(70);

        assertIdle(1);
        assertFalse(produced());
    }

    @ParameterizedTest
    @EnumSource(Station.class)
    void noOutputRoomDoesNoWork(Station kind) {
        load(kind, 2);
        if (kind == Station.FORGE) {
            station.setItem(0, new ItemStack(ModItems.PARCHMENT, 63)); // room for 1 of 2
        } else {
            for (int slot = 2; slot <= 8; slot++) { // two free slots for three outputs
                station.setItem(slot, new ItemStack(Items.BOOK));
            }
        }
        w.tick(70);

        assertIdle(2);
        // The blocking output stack is left as it was: 63 parchment in the forge, 1 book in the
        // table's slot 2.
        assertEquals(kind == Station.FORGE ? 63 : 1, station.getItem(kind == Station.FORGE ? 0 : 2).getCount());
    }

    @ParameterizedTest
    @EnumSource(Station.class)
    void losingFuelMidwayResetsTheRunAndTheNextOneStartsOver(Station kind) {
        load(kind, 2);
        // The start tick leaves the counter at 0, so 11 ticks read 10.
        w.tick(11);
        assertTrue(active());
        assertEquals(10, ticks());

        ItemStack fuel = station.getItem(1);
        station.setItem(1, ItemStack.EMPTY);
        // One tick without fuel stops the run and clears the counter.
        w.tick(1);
        assertIdle(0);

        station.setItem(1, fuel);
        // The run starts over from 0 instead of resuming at 10, so the output appears only on the
        // tick after these 64.
        w.tick(64); // the start tick and 63 more
        assertTrue(active());
        assertFalse(produced());
        w.tick(1);
        assertFalse(active());
        assertTrue(produced());
    }

    @ParameterizedTest
    @EnumSource(Station.class)
    void activeIsWrittenOnlyWhenItChanges(Station kind) {
        // With no fuel, the block state object stays the same across ticks, so nothing new is
        // written.
        load(kind, 0);
        BlockState idle = w.level.getBlockState(TestWorld.POS);
        w.tick(3);
        assertSame(idle, w.level.getBlockState(TestWorld.POS));

        station.setItem(1, new ItemStack(kind == Station.FORGE ? ModItems.DISENCHANT_POWDER : ModItems.PARCHMENT, 2));
        w.tick(1);
        BlockState running = w.level.getBlockState(TestWorld.POS);
        assertTrue(active());
        w.tick(20);
        // Once running, 20 more ticks keep the identical state object.
        assertSame(running, w.level.getBlockState(TestWorld.POS));
    }

    @Test
    void aStackOfCodicesIsScribedOneAtATime() {
        load(Station.TABLE, 1);
        // A stack of three single-enchantment codices replaces the input; one parchment is enough
        // for one of them.
        station.setItem(0, TestWorld.codex(sharp, 2, 3));
        w.tick(65);

        // Only one codex is scribed, leaving 2. The output is one codex at the same level plus one
        // plain book.
        assertEquals(2, input().getCount());
        assertTrue(ItemStack.isSameItemSameComponents(TestWorld.codex(sharp, 2, 1), station.getItem(2)));
        assertTrue(station.getItem(3).is(Items.BOOK));
        assertEquals(1, station.getItem(3).getCount());
    }
}
