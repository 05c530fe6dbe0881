/*
 * Tests InventorySlice, a window over part of a list of item stacks, chosen by a first slot and a
 * slot count. It checks the room left for an item, the count held, adds that fill partial stacks
 * before empty slots, and removal in slot order. Add and remove write into the list passed in, so
 * each test checks that list slot by slot.
 */
package caldeno.disenchantment.helpers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class InventorySliceTest {

    /**
     * The copy is mutable because List.of is not, and the add test needs an empty slot replaced by
     * a new diamond stack.
     */
    private static List<ItemStack> list(ItemStack... stacks) {
        return new ArrayList<>(List.of(stacks));
    }

    @Test
    void roomCountsEmptySlotsAndPartialStacksOfTheItemOnly() {
        // Slot 0 lies outside the window; the feather slot is another item.
        List<ItemStack> inv = list(ItemStack.EMPTY, new ItemStack(Items.DIAMOND, 60),
                new ItemStack(Items.FEATHER), ItemStack.EMPTY);
        // The window starts at slot 1 and spans three slots, 1 to 3, so the empty slot 3 counts,
        // as the 68 below shows.
        InventorySlice slice = new InventorySlice(inv, 1, 3);

        assertTrue(slice.hasRoomFor(68, Items.DIAMOND)); // 4 + 64
        // One more than the room is refused, so a count equal to the room still fits.
        assertFalse(slice.hasRoomFor(69, Items.DIAMOND));
    }

    @Test
    void hasAtLeastAddsUpMatchingSlots() {
        InventorySlice slice = new InventorySlice(list(new ItemStack(Items.DIAMOND, 3),
                new ItemStack(Items.FEATHER, 10), new ItemStack(Items.DIAMOND, 2)), 0, 3);

        // Five is 3 plus 2 from the two diamond slots; the ten feathers don't count.
        assertTrue(slice.hasAtLeast(5, Items.DIAMOND));
        assertFalse(slice.hasAtLeast(6, Items.DIAMOND));
    }

    @Test
    void addFillsLikePartialStacksThenTheFirstEmptySlot() {
        ItemStack glinting = new ItemStack(Items.DIAMOND, 10);
        // The glint override gives this stack a component the added diamonds lack, so add must not
        // merge into it.
        glinting.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
        List<ItemStack> inv = list(glinting, new ItemStack(Items.DIAMOND, 62),
                new ItemStack(Items.FEATHER), ItemStack.EMPTY, ItemStack.EMPTY);

        // Of the five diamonds, 2 fill slot 1 up to 64, the feather slot is skipped, and the other
        // 3 go into slot 3, the first empty slot, leaving slot 4 empty.
        new InventorySlice(inv, 0, 5).add(new ItemStack(Items.DIAMOND, 5));

        assertEquals(10, inv.get(0).getCount()); // other components: not merged
        assertEquals(64, inv.get(1).getCount());
        assertEquals(1, inv.get(2).getCount());
        assertTrue(inv.get(3).is(Items.DIAMOND));
        assertEquals(3, inv.get(3).getCount());
        assertTrue(inv.get(4).isEmpty());
    }

    @Test
    void addWithoutRoomFillsWhatItCanAndDropsTheRest() {
        List<ItemStack> inv = list(new ItemStack(Items.DIAMOND, 63), new ItemStack(Items.FEATHER));

        // Slot 0 takes one diamond to reach 64; the other four find no slot and are lost, and the
        // feather stays.
        new InventorySlice(inv, 0, 2).add(new ItemStack(Items.DIAMOND, 5));

        assertEquals(64, inv.get(0).getCount());
        assertTrue(inv.get(1).is(Items.FEATHER));
        assertEquals(1, inv.get(1).getCount());
    }

    @Test
    void removeTakesFromMatchingSlotsInOrder() {
        List<ItemStack> inv = list(new ItemStack(Items.DIAMOND, 3), new ItemStack(Items.FEATHER, 5),
                new ItemStack(Items.DIAMOND, 4), new ItemStack(Items.DIAMOND, 4));

        // Three come from slot 0, emptying it, and two from slot 2, so slot 3 is never touched.
        new InventorySlice(inv, 0, 4).remove(5, Items.DIAMOND);

        assertTrue(inv.get(0).isEmpty());
        assertEquals(5, inv.get(1).getCount());
        assertEquals(2, inv.get(2).getCount());
        assertEquals(4, inv.get(3).getCount());
    }
}
