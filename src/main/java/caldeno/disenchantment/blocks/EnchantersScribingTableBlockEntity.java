/*
 * Runs a machine that turns one enchanted item or enchanted book into one codex per enchantment
 * plus an unenchanted copy, spending one parchment per enchantment. The static tick method works
 * on the input, fuel and output regions of the eleven-slot inventory through InventorySlice views
 * and uses EnchantmentsHelper to count, copy and strip enchantments. Progress lives in a two-value
 * ContainerData that is handed to every menu the block entity creates. Whenever the processing
 * flag flips, the block state's ACTIVE property is rewritten.
 */
package caldeno.disenchantment.blocks;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Collections;
import java.util.Random;

import caldeno.disenchantment.helpers.EnchantmentsHelper;
import caldeno.disenchantment.helpers.InventorySlice;
import caldeno.disenchantment.menus.EnchantersScribingTableMenu;
import caldeno.disenchantment.registries.ModBlockEntities;
import caldeno.disenchantment.registries.ModItems;
import caldeno.disenchantment.registries.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class EnchantersScribingTableBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer {
    private static final Logger LOGGER = LoggerFactory.getLogger("caldeno-disenchantment");
    private static final Random random = new Random();

    private static final Component CONTAINER_TITLE = Component.translatable("block.caldeno-disenchantment.enchanters_scribing_table");

    /**
     * Slot 0 is the input, slot 1 the parchment fuel and slots 2 to 10 the nine outputs; tick and
     * the face rules below depend on this layout.
     */
    private final NonNullList<ItemStack> inventory = NonNullList.withSize(11, ItemStack.EMPTY);
    /**
     * Index 0 holds the processing flag (0 or 1) and index 1 the elapsed tick count.
     */
    private final ContainerData containerData = new SimpleContainerData(2);

    public EnchantersScribingTableBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(ModBlockEntities.ENCHANTERS_SCRIBING_TABLE_BLOCK_ENTITY, blockPos, blockState);
    }

    @Override
    protected Component getDefaultName() {
        return CONTAINER_TITLE;
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return inventory;
    }

    @Override
    protected void setItems(NonNullList<ItemStack> nonNullList) {
        // Every slot is reset before copying; Collections.copy throws IndexOutOfBoundsException if
        // the given list is longer than eleven, and trailing slots stay empty if it is shorter.
        inventory.clear();
        Collections.copy(inventory, nonNullList);
    }

    @Override
    protected AbstractContainerMenu createMenu(int i, Inventory inventory) {
        return new EnchantersScribingTableMenu(i, inventory, this, containerData);
    }

    @Override
    public int getContainerSize() {
        return inventory.size();
    }

    @Override
    protected void loadAdditional(ValueInput valueInput) {
        super.loadAdditional(valueInput);
        // Only the slots are persisted, so after a reload the table reads as not processing and
        // any progress starts again from zero.
        ContainerHelper.loadAllItems(valueInput, this.inventory);
    }

    @Override
    protected void saveAdditional(ValueOutput valueOutput) {
        ContainerHelper.saveAllItems(valueOutput, this.inventory);
        super.saveAdditional(valueOutput);
    }

    public boolean isProcessing() {
        return this.containerData.get(0) > 0;
    }

    public void setProcessing(boolean flag) {
        this.containerData.set(0, flag ? 1 : 0);
    }

    public int getProcessingTicks() {
        return this.containerData.get(1);
    }

    public void setProcessingTicks(int ticks) {
        this.containerData.set(1, ticks);
    }

    /**
     * A job needs a first eligible tick to raise the flag, then one counter step per eligible tick
     * until the count reaches 64. Any tick with missing input, too little parchment or too little
     * output room clears both the flag and the count, so progress is lost rather than paused.
     */
    public static void tick(Level world, BlockPos pos, BlockState oldState, EnchantersScribingTableBlockEntity blockEntity) {
        if (world.isClientSide()) {
            // server only
            return;
        }

        // The slices are views onto the live inventory list, so their add and remove calls change
        // this block entity's slots directly.
        InventorySlice inputs = InventorySlice.of(blockEntity.inventory, 0, 1);
        InventorySlice fuel = InventorySlice.of(blockEntity.inventory, 1, 1);
        InventorySlice outputs = InventorySlice.of(blockEntity.inventory, 2, 9);

        // The flag is captured before any change so that the block state is rewritten only on
        // ticks where it actually flips.
        boolean savedIsProcessing = blockEntity.isProcessing();
        if (inputs.isEmpty() || fuel.isEmpty()) {
            LOGGER.debug("TomeScriber '{}' has empty fuel {} or input {} - Not processing", pos, fuel.isEmpty(), inputs.isEmpty());
            blockEntity.setProcessing(false);
            blockEntity.setProcessingTicks(0);
        } else {
            ItemStack itemToProcess = inputs.firstItemStack();
            int numberOfEnchantments = EnchantmentsHelper.getNumberOfEnchantments(itemToProcess);
            // One parchment per enchantment: an item with three enchantments needs at least three
            // parchment in the fuel slot.
            boolean hasEnoughFuel = fuel.hasAtLeast(numberOfEnchantments, ModItems.PARCHMENT);
            // The codices and the stripped item do not stack with each other, so each output needs
            // a free slot: a full diamond stack per output is room only empty slots give here.
            boolean hasEnoughOutputSpace = outputs.hasRoomFor((numberOfEnchantments + 1) * Items.DIAMOND.getDefaultMaxStackSize(), Items.DIAMOND);
            // For example, two enchantments require (2 + 1) * 64 = 192 units of diamond room,
            // which three empty output slots provide.
            if (!hasEnoughFuel || !hasEnoughOutputSpace) {
                LOGGER.debug("TomeScriber '{}' does not have enough fuel {} or output spaces {} - Not processing", pos, hasEnoughFuel, hasEnoughOutputSpace);
                blockEntity.setProcessing(false);
                blockEntity.setProcessingTicks(0);
            } else {
                // blockEntity's inventory has sufficient fuel and output space
                if (blockEntity.isProcessing()) {
                    LOGGER.debug("TomeScriber '{}' is already processing", pos);
                    // The counter is raised before the check, so the tick that brings it to 64 is
                    // the one that finishes the job.
                    blockEntity.setProcessingTicks(blockEntity.getProcessingTicks() + 1);
                    if (blockEntity.getProcessingTicks() >= 64) {
                        LOGGER.debug("TomeScriber '{}' is finished processing", pos);

                        LOGGER.debug("Enchantments : " + EnchantmentsHelper.getEnchantments(itemToProcess));
                        // Each entry becomes its own codex with that enchantment and level;
                        // itemToProcess is the live input stack, so the codices and the stripped
                        // copy are built before the input is shrunk.
                        for (Object2IntMap.Entry<Holder<Enchantment>> e : EnchantmentsHelper.getEnchantments(itemToProcess)) {
                            ItemStack newBook = new ItemStack(ModItems.CODEX_ENCHANTMENT);
                            EnchantmentsHelper.addEnchantment(newBook, e.getKey(), e.getIntValue());

                            LOGGER.warn("Finished Processing ... adding book " + newBook + " " + newBook.getItem());
                            outputs.add(newBook);
                        }
                        LOGGER.debug("Finished Processing ... adding cleaned item");
                        // copyWithCount(1) turns a single item into the cleaned output even when
                        // the input slot holds more, leaving the rest for later jobs.
                        outputs.add(EnchantmentsHelper.stripEnchantments(itemToProcess.copyWithCount(1)));
                        LOGGER.debug("Finished Processing ... removing inputs and fuel");
                        inputs.remove(1, itemToProcess.getItem());
                        fuel.remove(numberOfEnchantments, ModItems.PARCHMENT);

                        // Reset the processing state      
                        blockEntity.setProcessing(false);
                        blockEntity.setProcessingTicks(0);
                    } else {
                        LOGGER.debug("TomeScriber '{}' is still processing - might play sound", pos);
                        // About one eligible tick in ten plays the scribing sound while a job is
                        // underway.
                        if (!world.isClientSide() && random.nextFloat() < 0.1f) {
                            world.playSound(null, pos, ModSounds.ENCHANTERS_SCRIBING_TABLE_SOUND_EVENT, SoundSource.BLOCKS, 1f, 1f);
                        }
                    }
                } else {
                    LOGGER.debug("TomeScriber '{}' is starting to process", pos);
                    // The starting tick only raises the flag; the counter stays at 0 until the
                    // next eligible tick.
                    blockEntity.setProcessing(true);
                }
            }
        }

        boolean currentIsProcessing = blockEntity.isProcessing();
        if (savedIsProcessing != currentIsProcessing) {
            // Set blockstate to update machine
            BlockState newState = oldState.setValue(EnchantersScribingTableBlock.ACTIVE, blockEntity.isProcessing());
            // UPDATE_ALL notifies neighbours and clients of the new ACTIVE value, and setChanged
            // marks the block entity as needing to be saved.
            world.setBlock(pos, newState, Block.UPDATE_ALL);
            setChanged(world, blockEntity.worldPosition, newState);
        }
    }

    @Override
    public int[] getSlotsForFace(Direction direction) {
        // Every face exposes all eleven slots; which of them accept or yield items is decided by
        // the two methods below.
        return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    }

    @Override
    public boolean canPlaceItemThroughFace(int slot, ItemStack stack, @Nullable Direction direction) {
        return switch (slot) {
            // Slot 0 takes stacks with applied enchantments or stored book enchantments, the same
            // two sources EnchantmentsHelper.getEnchantments reads.
            case 0 -> stack.isEnchanted() || stack.has(DataComponents.STORED_ENCHANTMENTS);
            case 1 -> stack.is(ModItems.PARCHMENT);
            default -> false;
        };
    }

    @Override
    public boolean canTakeItemThroughFace(int slot, ItemStack itemStack, Direction direction) {
        // Automation can pull only from the output slots 2 to 10, never from the input or fuel
        // slots.
        return slot != 0 && slot != 1;
    }
}
