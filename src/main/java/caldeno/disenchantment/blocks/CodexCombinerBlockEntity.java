/*
 * Backs a two-slot container block whose contents persist with the block and are shown through
 * CodexCombinerMenu. All inventory access goes through one fixed-size list: getItems returns it,
 * setItems overwrites it in place, and load and save serialise it. createMenu pairs this entity
 * with a one-value ContainerData. On removal slot 0 is emptied first, so only slot 1 keeps its
 * item for the superclass removal step.
 */
package caldeno.disenchantment.blocks;

import java.util.Collections;

import caldeno.disenchantment.menus.CodexCombinerMenu;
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

public class CodexCombinerBlockEntity extends BaseContainerBlockEntity {

    private static final Component CONTAINER_TITLE =
            Component.translatable("block.caldeno-disenchantment.codex_combiner");

    private final NonNullList<ItemStack> inventory = NonNullList.withSize(2, ItemStack.EMPTY);
    /**
     * Passed to the menu as its data channel; this class never reads or writes it.
     */
    private final ContainerData containerData = new SimpleContainerData(1);

    public CodexCombinerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CODEX_COMBINER_BLOCK_ENTITY, pos, state);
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
        // Overwrites in place so the list stays at two slots: clear() sets both to EMPTY, then
        // Collections.copy fills from index 0 and throws if given more than two stacks.
        this.inventory.clear();
        Collections.copy(this.inventory, itemsList);
    }

    @Override
    protected AbstractContainerMenu createMenu(int containerId, Inventory playerInventory) {
        return new CodexCombinerMenu(containerId, playerInventory, this, this.containerData, this.level);
    }

    @Override
    public int getContainerSize() {
        return this.inventory.size();
    }

    @Override
    protected void loadAdditional(ValueInput nbt) {
        super.loadAdditional(nbt);
        // Fills the existing two-slot list by each saved slot index rather than replacing the
        // list.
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
        super.preRemoveSideEffects(position, state);
    }
}
