package caldeno.disenchantment.menus;

import caldeno.disenchantment.registries.ModItems;
import caldeno.disenchantment.registries.ModMenus;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Menu with one enchanted input, one parchment slot and a 3x3 grid of outputs; data slot 0 is the
 * table's processing flag and data slot 1 its tick counter.
 */
public class EnchantersScribingTableMenu extends AbstractContainerMenu {

    private final Container container;
    private final ContainerData containerData;

    public EnchantersScribingTableMenu(int id, Inventory inventory) {
        // 11 slots: index 0 is the input, 1 the parchment, 2 to 10 the outputs.
        this(id, inventory, new SimpleContainer(11), new SimpleContainerData(2));
    }

    public EnchantersScribingTableMenu(int id, Inventory inventory, Container container, ContainerData containerData) {
        super(ModMenus.ENCHANTERS_SCRIBING_TABLE_MENU, id);
        // Throws if the container has fewer than 11 slots, so indices 0 to 10 below are always
        // valid.
        checkContainerSize(container, 11);
        this.container = container;
        this.containerData = containerData;
        // Syncs both data values to the client, where the screen reads them through isProcessing
        // and getProcessingTicks.
        this.addDataSlots(containerData);

        // Input and parchment on the left, outputs on the right; the screen draws its feather and
        // progress arrow in the gap between them.
        this.addSlot(new InputSlot(container, 0, 26, 17));
        this.addSlot(new ParchmentSlot(container, 1, 26, 53));

        // 3x3 grid of output slots
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 3; ++col) {
                // Container index starts at 2 because 0 and 1 are taken by input and parchment.
                this.addSlot(new OutputSlot(container, 2 + col + row * 3, 108 + col * 18, 17 + row * 18));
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
        return this.containerData.get(0) > 0;
    }

    public int getProcessingTicks() {
        // The raw tick count; the screen divides it by 64 to get progress.
        return this.containerData.get(1);
    }

    /**
     * The slot rules match the block entity's hopper rules.
     */
    private class InputSlot extends Slot {
        public InputSlot(Container inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            // Worn enchantments or stored ones, as on enchanted books and codices.
            return stack.isEnchanted() || stack.has(DataComponents.STORED_ENCHANTMENTS);
        }
    }

    private class ParchmentSlot extends Slot {
        public ParchmentSlot(Container inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return stack.is(ModItems.PARCHMENT);
        }
    }

    private class OutputSlot extends Slot {
        public OutputSlot(Container inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        // Prevent items from being placed in the output slots
        @Override
        public boolean mayPlace(ItemStack stack) {
            // Only player placement is refused; taking the outputs still works.
            return false;
        }
    }
}
