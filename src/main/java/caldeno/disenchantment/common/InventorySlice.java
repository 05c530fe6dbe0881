/*
 * A live view of slots startIndex to startIndex + size - 1 in a shared stack list, for checking
 * room and counts and for moving items in place. Each method scans that range in ascending order
 * straight from the list, and indices are not checked against the list's size.
 */
package caldeno.disenchantment.common;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2371;

public record InventorySlice(List<class_1799> inventory, int startIndex, int size) {

    public static InventorySlice of(class_2371<class_1799> inventory, int startIndex, int size) {
        return new InventorySlice(inventory, startIndex, size);
    }

    public boolean hasRoomFor(int numberOfItems, class_1792 item) {
        int freeSpace = 0;
        for (int index = 0; index < this.size; ++index) {
            if (inventory.get(startIndex + index).method_7909().equals(item) || inventory.get(startIndex + index).method_7960()) {
                // Only empty slots or slots of this item add capacity, method_7882() minus the
                // current count: with a limit of 64, slots of 60 and 50 give 4 then 18, so a
                // request for 10 is met at the second slot.
                freeSpace += item.method_7882() - inventory.get(startIndex + index).method_7947();
                if (freeSpace >= numberOfItems)
                    return true;
            }
        }
        return false;
    }

    /**
     * Sums counts of matching slots until the target is reached; when no slot matches, even a
     * request for 0 returns false.
     */
    public boolean hasAtLeast(int numberOfItems, class_1792 item) {
        int currentCount = 0;
        for (int index = 0; index < this.size; ++index) {
            if (inventory.get(startIndex + index).method_7909().equals(item)) {
                currentCount += inventory.get(startIndex + index).method_7947();
                if (currentCount >= numberOfItems)
                    return true;
            }
        }
        return false;
    }

    public boolean isEmpty() {
        return !isNonEmpty();
    }

    public boolean isNonEmpty() {
        return firstItemStack() != null;
    }

    /**
     * Returns the list element itself, and null when every slot in the range is empty.
     */
    public class_1799 firstItemStack() {
        for (int index = 0; index < this.size; ++index) {
            if (!inventory.get(startIndex + index).method_7960()) {
                return inventory.get(startIndex + index);
            }
        }
        return null;
    }

    public void remove(int count, class_1792 item) {
        var remaining = count;
        for (int index = 0; index < this.size; ++index) {
            var stack = inventory.get(startIndex + index);
            if (stack.method_7909().equals(item)) {
                // Shrinks matching stacks in place from the lowest index; if the slice holds fewer
                // than count, all matching items go and the shortfall is not reported.
                int toRemove = Math.min(stack.method_7947(), remaining);
                stack.method_7934(toRemove);
                remaining -= toRemove;
                if (remaining == 0)
                    return;
            }
        }
    }

    public void add(class_1799 newStack) {
        var stack = newStack;
        for (int index = 0; index < this.size; ++index) {
            var existingStack = inventory.get(startIndex + index);
            // if there's an empty space here, then we can stop looking for a stack that we want to top up
            if (existingStack.method_7960()) {
                inventory.set(startIndex + index, stack);
                break;
                // if we can stack the item (and make it non-full, or exactly fill the stack)
            } else if (existingStack.method_7947() < existingStack.method_7914() && class_1799.method_31577(existingStack, stack)) {
                // Tops up stacks below method_7914() that method_31577 accepts and shrinks
                // newStack itself by what moved: 60 of 64 plus 10 adds 4 and leaves 6. An empty
                // slot takes the remaining newStack object; anything left after the loop stays in
                // newStack.
                int itemsAdded = Math.min(existingStack.method_7914() - existingStack.method_7947(), stack.method_7947());
                existingStack.method_7933(itemsAdded);
                if (itemsAdded == stack.method_7947())
                    return;
                else
                    stack.method_7934(itemsAdded);
            }
        }
    }
}
