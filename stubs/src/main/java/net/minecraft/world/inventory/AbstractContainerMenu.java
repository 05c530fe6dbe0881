// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu: a menu's slots, clicks and shift-clicks.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int containerId;
    public final List<Slot> slots = new ArrayList<>();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    protected static void checkContainerSize(Container container, int minimum) {
        if (container.getContainerSize() < minimum) {
            throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected " + minimum);
        }
    }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    protected void addDataSlots(ContainerData data) {
        dataSlots.add(data);
    }

    /**
     * The player's main inventory, slots 9 to 35, as three rows of nine.
     */
    protected void addStandardInventorySlots(Container inventory, int left, int top) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(inventory, 9 + col + row * 9, left + col * 18, top + row * 18));
            }
        }
    }

    /**
     * The player's hotbar, slots 0 to 8.
     */
    protected void addInventoryHotbarSlots(Container inventory, int left, int top) {
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(inventory, col, left + col * 18, top));
        }
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }

    /**
     * The host's side of a click: PICKUP takes a slot's whole stack or puts the carried stack in;
     * QUICK_MOVE shift-clicks the slot.
     */
    public void clicked(int slotIndex, int button, ClickType clickType, Player player) {
        Slot slot = slots.get(slotIndex);
        // The button is ignored and every type but QUICK_MOVE acts as PICKUP, unlike Minecraft,
        // which splits stacks on right-click and handles swap, throw and the others separately.
        if (clickType == ClickType.QUICK_MOVE) {
            if (slot.mayPickup(player)) {
                // Called once here; Minecraft repeats quickMoveStack while it returns a non-empty
                // stack still matching the slot.
                quickMoveStack(player, slotIndex);
            }
        } else if (carried.isEmpty()) {
            if (slot.hasItem() && slot.mayPickup(player)) {
                ItemStack taken = slot.getItem();
                slot.set(ItemStack.EMPTY);
                carried = taken;
                slot.onTake(player, taken);
            }
        } else if (slot.mayPlace(carried)) {
            ItemStack present = slot.getItem();
            if (present.isEmpty()) {
                int moved = Math.min(carried.getCount(), slot.getMaxStackSize(carried));
                ItemStack placed = carried.copy();
                placed.setCount(moved);
                carried.setCount(carried.getCount() - moved);
                slot.set(placed);
            } else if (ItemStack.isSameItemSameComponents(present, carried)) {
                int moved = Math.min(carried.getCount(), slot.getMaxStackSize(present) - present.getCount());
                present.setCount(present.getCount() + moved);
                carried.setCount(carried.getCount() - moved);
                slot.setChanged();
            }
            if (carried.isEmpty()) {
                carried = ItemStack.EMPTY;
            }
        }
    }

    /**
     * Moves the stack into the slots from start to end (exclusive): first onto like stacks, then
     * into empty slots that take it; in reverse order when asked. True when anything moved.
     */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
                Slot slot = slots.get(reverse ? end - 1 - i : start + i);
                ItemStack present = slot.getItem();
                if (pass == 0 && !present.isEmpty() && ItemStack.isSameItemSameComponents(present, stack)) {
                    int count = Math.min(stack.getCount(), slot.getMaxStackSize(present) - present.getCount());
                    if (count > 0) {
                        present.setCount(present.getCount() + count);
                        stack.setCount(stack.getCount() - count);
                        slot.setChanged();
                        moved = true;
                    }
                } else if (pass == 1 && present.isEmpty() && slot.mayPlace(stack)) {
                    int count = Math.min(stack.getCount(), slot.getMaxStackSize(stack));
                    ItemStack placed = stack.copy();
                    placed.setCount(count);
                    stack.setCount(stack.getCount() - count);
                    slot.set(placed);
                    moved = true;
                }
            }
        }
        return moved;
    }
}
