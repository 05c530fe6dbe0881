package caldeno.disenchantment.menus;

import caldeno.disenchantment.registries.ModItems;
import caldeno.disenchantment.registries.ModMenus;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Menu with one parchment output, one powder slot and a 3x3 grid of enchanted book inputs; data
 * slot 0 is the forge's processing flag and data slot 1 its tick counter.
 */
public class DisenchantingForgeMenu extends AbstractContainerMenu {

    private final Container container;
    private final ContainerData containerData;

    public DisenchantingForgeMenu(int id, Inventory inventory) {
        // 11 slots: index 0 is the output, 1 the powder, 2 to 10 the books.
        this(id, inventory, new SimpleContainer(11), new SimpleContainerData(2));
    }

    public DisenchantingForgeMenu(int id, Inventory inventory, Container container, ContainerData containerData) {
        super(ModMenus.DISENCHANTING_FORGE_MENU, id);
        // Throws if the container has fewer than 11 slots, so indices 0 to 10 below are always
        // valid.
        checkContainerSize(container, 11);
        this.container = container;
        this.containerData = containerData;
        // Syncs both data values to the client, which isProcessing reads there.
        this.addDataSlots(containerData);

        // The powder sits under the flame and the output to the right of the book, clear of the
        // animations the screen draws at (98,24) and (100,44).
        this.addSlot(new OutputSlot(container, 0, 144, 35));
        this.addSlot(new PowderSlot(container, 1, 98, 62));

        // 3x3 grid of book input slots
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 3; ++col) {
                // Container index starts at 2 because 0 and 1 are taken by output and powder.
                this.addSlot(new BookSlot(container, 2 + col + row * 3, 8 + col * 18, 17 + row * 18));
            }
        }

        // The player slots come after the 11 container slots, so quickMoveStack can split on the
        // container size: menu indices 11 to 37 are the inventory and 38 to 46 the hotbar.
        this.addStandardInventorySlots(inventory, 8, 100);
        this.addInventoryHotbarSlots(inventory, 8, 158);
    }

    // Handles moving items between inventory slots
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack itemstack = ItemStack.EMPTY;
        Slot slot = slots.get(index);

        if (slot != null && slot.hasItem()) {
            ItemStack slotStack = slot.getItem();
            itemstack = slotStack.copy();

            // Handle moving from slots to player inventory and vice versa
            int containerSlots = this.container.getContainerSize();
            if (index < containerSlots) {
                // Moving out tries the player slots from the end, so the hotbar fills before the
                // main inventory.
                if (!this.moveItemStackTo(slotStack, containerSlots, this.slots.size(), true)) {
                    return ItemStack.EMPTY;
                }
            } else if (!this.moveItemStackTo(slotStack, 0, containerSlots, false)) {
                return ItemStack.EMPTY;
            }

            if (slotStack.isEmpty()) {
                slot.set(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }

            // Nothing moved, so EMPTY is returned to stop the repeated shift-click.
            if (slotStack.getCount() == itemstack.getCount()) {
                return ItemStack.EMPTY;
            }

            slot.onTake(player, slotStack);
        }

        return itemstack;
    }

    // Check if the menu is still valid for the player
    @Override
    public boolean stillValid(Player player) {
        return this.container.stillValid(player);
    }

    public boolean isProcessing() {
        // Any positive value in data slot 0 counts as processing, not just 1.
        return this.containerData.get(0) > 0;
    }

    /**
     * The slot rules match the block entity's hopper rules.
     */
    private class OutputSlot extends Slot {
        public OutputSlot(Container inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        // Prevent items from being placed in the output slot
        @Override
        public boolean mayPlace(ItemStack stack) {
            // Only player placement is refused; taking from this slot still works.
            return false;
        }
    }

    private class PowderSlot extends Slot {
        public PowderSlot(Container inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return stack.is(ModItems.DISENCHANT_POWDER);
        }
    }

    private class BookSlot extends Slot {
        public BookSlot(Container inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return stack.is(Items.ENCHANTED_BOOK);
        }
    }
}
