/*
 * Backs a 27-slot container block whose items are saved with the block and shown through
 * ArcaneInfusionTableMenu. The fixed-size inventory list is the only item store: getItems,
 * setItems, load and save all work on that same list. createMenu hands the menu this entity plus a
 * one-value ContainerData. When the block is removed, slot 0 is emptied before the superclass
 * handles the rest.
 */
package caldeno.disenchantment.blocks;

import java.util.Collections;

import caldeno.disenchantment.menus.ArcaneInfusionTableMenu;
import caldeno.disenchantment.registries.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ArcaneInfusionTableBlockEntity extends BaseContainerBlockEntity {

    /**
     * Translation key used as the container title when no custom name has been set.
     */
    private static final Component CONTAINER_TITLE =
            Component.translatable("block.caldeno-disenchantment.arcane_infusion_table");

    private final NonNullList<ItemStack> inventory = NonNullList.withSize(27, ItemStack.EMPTY);
    /**
     * One-value data channel passed to the menu; nothing in this class reads or writes it.
     */
    private final ContainerData containerData = new SimpleContainerData(1);

    public ArcaneInfusionTableBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ARCANE_INFUSION_TABLE_BLOCK_ENTITY, pos, state);
    }

    @Override
    protected Component getDefaultName() {
        return CONTAINER_TITLE;
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return this.inventory;
    }

    @Override
    protected void setItems(NonNullList<ItemStack> itemsList) {
        // clear() refills each slot with EMPTY while keeping the size at 27, which
        // Collections.copy needs: a longer list throws IndexOutOfBoundsException, and a shorter
        // one leaves the later slots EMPTY.
        this.inventory.clear();
        Collections.copy(this.inventory, itemsList);
    }

    @Override
    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) {
        return new ArcaneInfusionTableMenu(containerId, inventory, this, this.containerData, this.level);
    }

    @Override
    public int getContainerSize() {
        return this.inventory.size();
    }

    @Override
    protected void loadAdditional(ValueInput nbt) {
        super.loadAdditional(nbt);
        // Reads the saved stacks back into the existing list by slot index, so the list object and
        // its 27-slot size stay the same.
        ContainerHelper.loadAllItems(nbt, this.inventory);
    }

    @Override
    protected void saveAdditional(ValueOutput nbt) {
        ContainerHelper.saveAllItems(nbt, this.inventory);
        super.saveAdditional(nbt);
    }

    @Override
    public void preRemoveSideEffects(BlockPos position, BlockState state) {
        // Slot 0 is cleared so its item is not dropped when the block is removed
        this.inventory.set(0, ItemStack.EMPTY);
        // The superclass removal step then sees slots 1-26 with their contents and slot 0 already
        // empty.
        super.preRemoveSideEffects(position, state);
    }
}
