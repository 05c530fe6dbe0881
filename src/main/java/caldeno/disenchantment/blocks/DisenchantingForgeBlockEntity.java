/*
 * Runs the forge's disenchanting job. Each server tick it takes the first stack in the input slots
 * and checks for enough powder fuel and output room for one parchment per enchantment. Once both
 * are there, it counts to 64 before trading the book and powder for parchment. Progress lives in a
 * two-value ContainerData shared with DisenchantingForgeMenu, while the stacks live in the saved
 * 11-slot list. A flip of the processing flag rewrites the block's ACTIVE state. Automation may
 * insert powder into slot 1 and books into slots 2-10, and may only extract from slot 0.
 */
package caldeno.disenchantment.blocks;

import java.util.Collections;
import java.util.Random;

import caldeno.disenchantment.helpers.EnchantmentsHelper;
import caldeno.disenchantment.helpers.InventorySlice;
import caldeno.disenchantment.menus.DisenchantingForgeMenu;
import caldeno.disenchantment.registries.ModBlockEntities;
import caldeno.disenchantment.registries.ModItems;
import caldeno.disenchantment.registries.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DisenchantingForgeBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer {

    private static final Logger LOGGER = LoggerFactory.getLogger("caldeno-disenchantment");
    /**
     * Shared by every forge; used only for the sound chance while a job is counting.
     */
    private static final Random random = new Random();

    private static final Component CONTAINER_TITLE =
            Component.translatable("block.caldeno-disenchantment.disenchanting_forge");

    private final NonNullList<ItemStack> inventory = NonNullList.withSize(11, ItemStack.EMPTY);
    /**
     * Index 0 holds the processing flag as 0 or 1 and index 1 the elapsed tick count;
     * saveAdditional does not write them, so after a reload any job restarts from zero.
     */
    private final ContainerData containerData = new SimpleContainerData(2);
//  Inventory layout
//  Slot 0: output
//  Slot 1: fuel
//  Slots 2-10: Inputs (books)

    public DisenchantingForgeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.DISENCHANTING_FORGE_BLOCK_ENTITY, pos, state);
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
        this.inventory.clear();
        Collections.copy(this.inventory, itemsList);
    }

    @Override
    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) {
        return new DisenchantingForgeMenu(containerId, inventory, this, this.containerData);
    }

    @Override
    public int getContainerSize() {
        return this.inventory.size();
    }

    @Override
    protected void loadAdditional(ValueInput nbt) {
        super.loadAdditional(nbt);
        ContainerHelper.loadAllItems(nbt, this.inventory);
    }

    @Override
    protected void saveAdditional(ValueOutput nbt) {
        ContainerHelper.saveAllItems(nbt, this.inventory);
        super.saveAdditional(nbt);
    }

    public boolean isProcessing() {
        // Any positive value counts as processing, though setProcessing only ever stores 0 or 1.
        return containerData.get(0) > 0;
    }

    public void setProcessing(boolean processing) {
        containerData.set(0, processing ? 1 : 0);
    }

    public int getProcessingTicks() {
        return containerData.get(1);
    }

    public void setProcessingTicks(int processingTicks) {
        containerData.set(1, processingTicks);
    }

    public static void tick(Level level, BlockPos pos, BlockState oldState, DisenchantingForgeBlockEntity blockEntity) {
        if (level.isClientSide()) {
            return;
        }

        // The slices follow the layout above: nine input slots starting at 2, the fuel slot 1 and
        // the output slot 0.
        InventorySlice inputs = InventorySlice.of(blockEntity.inventory, 2, 9);
        InventorySlice fuel = InventorySlice.of(blockEntity.inventory, 1, 1);
        InventorySlice outputs = InventorySlice.of(blockEntity.inventory, 0, 1);

        // Remembered so the block state is rewritten only when the flag flips, not on every tick.
        final boolean savedIsProcessing = blockEntity.isProcessing();

        // A missing book or missing fuel cancels the job and discards any progress made so far.
        if (inputs.isEmpty() || fuel.isEmpty()) {
            LOGGER.debug("TomeCrafter '{}' has empty fuel {} or input {} - Not processing", pos, fuel.isEmpty(), inputs.isEmpty());
            blockEntity.setProcessing(false);
            blockEntity.setProcessingTicks(0);
        } else {
            // Only the first input stack is processed; its enchantment count is taken again each
            // tick, so replacing that book mid-job keeps the progress but changes the cost.
            ItemStack itemToProcess = inputs.firstItemStack();

            // There may be 0 enchantments in which case no powder can be consumed and no paper is produced
            int numberOfEnchantments = EnchantmentsHelper.getNumberOfEnchantments(itemToProcess);

            boolean hasEnoughFuel = fuel.hasAtLeast(numberOfEnchantments, ModItems.DISENCHANT_POWDER);
            // Example: a book with 3 enchantments needs at least 3 powder in slot 1 and room for 3
            // parchment in slot 0; short of either, the job stops and resets.
            boolean hasEnoughOutputSpace = outputs.hasRoomFor(numberOfEnchantments, ModItems.PARCHMENT);

            if (!hasEnoughFuel || !hasEnoughOutputSpace) {
                LOGGER.debug("TomeCrafter '{}' does not have enough fuel {} or output spaces {} - Not processing", pos, hasEnoughFuel, hasEnoughOutputSpace);
                blockEntity.setProcessing(false);
                blockEntity.setProcessingTicks(0);
            } else {
                if (blockEntity.isProcessing()) {
                    LOGGER.debug("TomeCrafter '{}' is already processing", pos);
                    // The tick that starts a job leaves the count at 0, and each later tick adds
                    // 1, so the job completes on the 64th tick after the start.
                    blockEntity.setProcessingTicks(blockEntity.getProcessingTicks() + 1);
                    if (blockEntity.getProcessingTicks() >= 64) {
                        LOGGER.debug("TomeCrafter '{}' is finished processing", pos);
                        // Uses one book and one powder per enchantment, giving one parchment per
                        // enchantment; a book with 2 enchantments costs 2 powder and yields 2
                        // parchment.
                        inputs.remove(1, itemToProcess.getItem());
                        fuel.remove(numberOfEnchantments, ModItems.DISENCHANT_POWDER);
                        outputs.add(new ItemStack(ModItems.PARCHMENT, numberOfEnchantments));
                        blockEntity.setProcessing(false);
                        blockEntity.setProcessingTicks(0);
                    } else {
                        LOGGER.debug("TomeCrafter '{}' is still processing - might play sound", pos);
                        // About one counting tick in ten plays the forge sound; a null player
                        // means every nearby player hears it.
                        if (!level.isClientSide() && random.nextFloat() < 0.1f) {
                            level.playSound(null, pos, ModSounds.DISENCHANTING_FORGE_SOUND_EVENT, SoundSource.BLOCKS, 1f, 1f);
                        }
                    }
                } else {
                    LOGGER.debug("TomeCrafter '{}' is starting to process", pos);
                    // Starting takes a tick of its own, and the count is already 0 from its
                    // initial value or the last reset.
                    blockEntity.setProcessing(true);
                }

            }
        }

        if (savedIsProcessing != blockEntity.isProcessing()) {
            // Update the block state when processing has changed
            BlockState newState = oldState.setValue(DisenchantingForgeBlock.ACTIVE, blockEntity.isProcessing());
            // Flags the chunk for saving with the new state before the block itself is replaced.
            setChanged(level, blockEntity.worldPosition, newState);
            // UPDATE_ALL updates neighbours and sends the change to clients.
            level.setBlock(pos, newState, Block.UPDATE_ALL);
        }
    }

// WorldlyContainer
    /**
     * @param direction Ignored
     * @return An integer array for all the slots this container contains
     */
    @Override
    public int[] getSlotsForFace(Direction direction) {
        // Hoppers on any side reach all 11 slots, filtered by the two checks below.
        return new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    }

    /**
     * @param slot The block slot that may receive the item
     * @param inputItemStack The candidate item to place
     * @param direction Ignored
     * @return Is the input item acceptable as input (powder to fuel, enchanted book to inputs) or not allowed as input
     * (the output slot can only be extracted from)
     */
    @Override
    public boolean canPlaceItemThroughFace(int slot, ItemStack inputItemStack, @Nullable Direction direction) {
        boolean result;
        switch (slot) {
            case 0:
                result = false; // Output
                break;
            case 1:
                result = inputItemStack.is(ModItems.DISENCHANT_POWDER);
                break;
            default:
                // Any slot other than 0 and 1, meaning the input slots 2-10, takes only enchanted
                // books.
                result = inputItemStack.is(Items.ENCHANTED_BOOK);
                break;
        }
        return result;
    }

    @Override
    public boolean canTakeItemThroughFace(int slot, ItemStack itemStack, Direction direction) {
        // Only the output slot may be emptied from outside, from any side, so fuel and waiting
        // books stay in place.
        return slot == 0;
    }
}
