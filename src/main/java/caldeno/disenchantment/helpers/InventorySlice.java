/*
 * Gives a window of size slots, starting at startIndex, over a shared item list so a caller can
 * count, check capacity, take and insert items within that region only. Every method indexes the
 * backing list directly, so reads see the owner's slots and writes change them.
 */
package caldeno.disenchantment.helpers;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record InventorySlice(List<ItemStack> inventory, int startIndex, int size) {

    public static InventorySlice of(NonNullList<ItemStack> inventory, int startIndex, int size) {
        return new InventorySlice(inventory, startIndex, size);
    }

    public boolean hasRoomFor(int numberOfItems, Item item) {
        // Room is summed over empty slots and slots already holding the item, using the item's
        // default max stack size: nine empty slots give 9 * 64 = 576 for diamonds.
        int freeSpace = 0;
        for (int index = 0; index < this.size; index++)
            if (this.inventory.get(this.startIndex + index).getItem().equals(item) || this.inventory.get(this.startIndex + index).isEmpty()) {
                freeSpace += item.getDefaultMaxStackSize() - this.inventory.get(this.startIndex + index).getCount();
                if (freeSpace >= numberOfItems) {
                    return true;
                }
            }
        return false;
    }

    public boolean hasAtLeast(int numberOfItems, Item item) {
        int currentCount = 0;
        // Counts are summed across all matching slots, so stacks of 3 and 2 satisfy a request for
        // 5.
        for (int index = 0; index < this.size; index++) {
            if (this.inventory.get(this.startIndex + index).getItem().equals(item)) {
                currentCount += this.inventory.get(this.startIndex + index).getCount();
                if (currentCount >= numberOfItems) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isEmpty() {
        return !this.isNonEmpty();
    }

    public boolean isNonEmpty() {
        return this.firstItemStack() != null;
    }

    /**
     * Returns the live stack in the first occupied slot, or null rather than ItemStack.EMPTY when
     * every slot is empty; isNonEmpty depends on that null.
     */
    public ItemStack firstItemStack() {
        for (int index = 0; index < this.size; index++) {
            if (!this.inventory.get(this.startIndex + index).isEmpty()) {
                return this.inventory.get(this.startIndex + index);
            }
        }
        return null;
    }

    /**
     * Takes from matching slots in order until count is reached; a stack set to 0 counts as empty.
     * If fewer items are present, all of them are taken.
     */
    public void remove(int count, Item item) {
        int remaining = count;
        for (int index = 0; index < this.size; index++) {
            ItemStack stack = this.inventory.get(this.startIndex + index);
            if (stack.getItem().equals(item)) {
                int toRemove = Math.min(stack.getCount(), remaining);
                stack.setCount(stack.getCount() - toRemove);
                remaining -= toRemove;
                if (remaining == 0) {
                    return;
                }
            }
        }
    }

    /**
     * Walks the slots in order: an empty slot receives newStack itself, not a copy, and ends the
     * walk, while a non-full stack with the same item and components absorbs what fits and the
     * remainder carries on to later slots.
     */
    public void add(ItemStack newStack) {
        //Loop through the inventory, either adding to an itemstack of the same type, or putting in a new spot
        for (int index = 0; index < this.size; index++) {
            ItemStack existingStack = this.inventory.get(this.startIndex + index);
            if (existingStack.isEmpty()) {
                this.inventory.set(this.startIndex + index, newStack);
                break;
            } else if (existingStack.getCount() < existingStack.getMaxStackSize() && ItemStack.isSameItemSameComponents(existingStack, newStack)) {
                int itemsAdded = Math.min(existingStack.getMaxStackSize() - existingStack.getCount(), newStack.getCount());
                existingStack.setCount(existingStack.getCount() + itemsAdded);
                if (itemsAdded == newStack.getCount()) {
                    // added all items
                    return;
                } else
                    // added some, left overs
                    newStack.setCount(newStack.getCount() - itemsAdded);
            }
        }
    }

}
