/*
 * Runs an infusion table screen: a tool in container slot 1 and enchanted codices in slots 2 to 26
 * build a preview in slot 0, which is a copy of the tool carrying every stored enchantment it
 * accepts, and data slot 0 holds the total level cost. Any change made through the tool or codex
 * slots re-runs playerTakesItem with no player to rebuild that preview. Taking from the output
 * slot runs it again with the player, which consumes codices, charges levels and clears the tool.
 * The cost sits in a data slot registered with addDataSlots so the screen can read it through
 * getCost.
 */
package caldeno.disenchantment.menus;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Set;

import caldeno.disenchantment.registries.ModGameRules;
import caldeno.disenchantment.registries.ModItems;
import caldeno.disenchantment.registries.ModMenus;
import caldeno.disenchantment.registries.ModSounds;

import net.fabricmc.fabric.api.item.v1.EnchantingContext;
import net.minecraft.core.Holder;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;

public class ArcaneInfusionTableMenu extends AbstractContainerMenu {

    /**
     * Slot storage for the table: index 0 output, 1 tool, 2 to 26 the codex grid; the constructor
     * requires a size of 27.
     */
    private final Container container;
    private final ContainerData containerData;
    /**
     * Null in the client-side constructor, which makes the overpowered-enchantments rule read as
     * off.
     */
    private final Level level;

    public ArcaneInfusionTableMenu(int id, Inventory inventory) {
        // Client-side constructor with its own 27-slot container, one data int and no level; 5 * 5
        // + 1 + 1 is the grid plus the tool and output slots.
        this(id, inventory, new SimpleContainer(5 * 5 + 1 + 1), new SimpleContainerData(1), null);
    }

    public ArcaneInfusionTableMenu(int id, Inventory inventory, Container container, ContainerData containerData, Level level) {
        super(ModMenus.ARCANE_INFUSION_TABLE_MENU, id);
        this.level = level;
        checkContainerSize(container, 5 * 5 + 1 + 1);
        this.container = container;
        this.containerData = containerData;
        this.addDataSlots(containerData);

        // Slots are added in container-index order, so menu indexes 0 to 26 match container
        // indexes, which the index test in quickMoveStack relies on.
        this.addSlot(new OutputSlot(container, 0, 152, 53));
        this.addSlot(new ToolSlot(container, 1, 117, 53));

        // 5x5 grid of codex input slots
        for (int row = 0; row < 5; ++row) {
            for (int col = 0; col < 5; ++col) {
                // Row-major layout: row 1, column 3 is container index 2 + 3 + 5 = 10, drawn at x
                // 62, y 35.
                this.addSlot(new InputSlot(container, 2 + col + row * 5, 8 + col * 18, 17 + row * 18));
            }
        }

        this.addStandardInventorySlots(inventory, 8, 134);
        this.addInventoryHotbarSlots(inventory, 8, 192);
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
            // Table stacks go to the player's slots, filled from the end; player stacks go into
            // the table, where mayPlace steers them to the tool or codex slots and never to the
            // output.
            if (index < containerSlots) {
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

            // An unchanged count means nothing moved, and returning EMPTY stops the shift-click
            // from being repeated.
            if (slotStack.getCount() == itemstack.getCount()) {
                return ItemStack.EMPTY;
            }

            // For the output slot this runs playerTakesItem with the player, so shift-clicking the
            // result also consumes codices and charges levels.
            slot.onTake(player, slotStack);
        }

        return itemstack;
    }

    // Check if the menu is still valid for the player
    @Override
    public boolean stillValid(Player player) {
        return this.container.stillValid(player);
    }

    public int getCost(){
        return this.containerData.get(0);
    }

    /**
     * With a null player this only previews: it enchants a copy of the tool, writes it to slot 0
     * and stores the cost. With a player it recomputes the same result without touching slot 0,
     * then removes one from each codex that gave at least one enchantment, takes the cost in
     * levels unless creative, empties the tool slot and plays the sound.
     */
    private void playerTakesItem(Player player, ItemStack itemStack){
        boolean takeItem = (player != null);

        int cost = 0;

        // When slot 1 is the EMPTY stack, the output is cleared and the stored cost becomes 0.
        if(this.container.getItem(1) != ItemStack.EMPTY) {
            ItemStack item = this.container.getItem(1).copy();
            for (int i = 2; i < this.container.getContainerSize(); i++) {
                ItemStack tome = this.container.getItem(i);
                // Empty slots and codices without stored enchantments are skipped and never
                // consumed.
                if (tome == ItemStack.EMPTY || tome.getCount() == 0 || tome.get(DataComponents.STORED_ENCHANTMENTS) == null)
                    continue;
                boolean appliedItem = false;
                Set<Object2IntMap.Entry<Holder<Enchantment>>> enchantments = tome.get(DataComponents.STORED_ENCHANTMENTS).entrySet();
                for (Object2IntMap.Entry<Holder<Enchantment>> enchantment : enchantments) {
                    boolean enchantmentIsAcceptable = item.canBeEnchantedWith(enchantment.getKey(), EnchantingContext.ACCEPTABLE) ||
                            item.canBeEnchantedWith(enchantment.getKey(), EnchantingContext.PRIMARY);

                    // Read for each enchantment; false whenever the level or its server is
                    // missing, as on the client.
                    boolean overpowerEnchantmentsAllowed = level != null && level.getServer() != null && level.getServer().getGameRules().get(ModGameRules.RULE_OVERPOWERED_ENCHANTMENTS);

                    // With the rule on, the canEnchant and exclusivity checks are skipped, leaving
                    // only the acceptable-or-primary test.
                    boolean isCompatibleWithExistingEnchantments = overpowerEnchantmentsAllowed || checkCompatibility(item, enchantment);

                    if(enchantmentIsAcceptable && isCompatibleWithExistingEnchantments) {
                        // Cost is the sum of applied levels: Sharpness 3 from one codex and
                        // Unbreaking 2 from another on a sword give 5.
                        cost += enchantment.getIntValue();
                        // Enchanting the working copy means later codices are checked against what
                        // was already applied, so grid order decides which of two exclusive
                        // enchantments is kept.
                        item.enchant(enchantment.getKey(), enchantment.getIntValue());
                        appliedItem = true;
                    }
                }
                // A codex loses one item however many of its enchantments applied; one that gave
                // none is kept.
                if(takeItem && appliedItem){
                    tome.setCount(tome.getCount() - 1);
                }
            }
            // On a take the player already holds the result, so slot 0 is left as it is.
            if(!takeItem){
                this.container.setItem(0, item);
            }
        }
        else {
            this.container.setItem(0, ItemStack.EMPTY);
        }

        this.containerData.set(0, cost);

        // Levels are removed using the cost just recomputed from the current codices.
        if(takeItem && !player.isCreative()) {
            player.giveExperienceLevels(-cost);
        }
        if(takeItem) {
            this.container.setItem(1, ItemStack.EMPTY);
            player.playSound(ModSounds.ARCANE_INFUSION_TABLE_SOUND_EVENT, 1f, 1f);
        }
    }

    /**
     * True when the enchantment's own canEnchant accepts the item and it is compatible with every
     * enchantment already on it, including ones added earlier in this pass; an enchantment already
     * present is also checked against itself.
     */
    private boolean checkCompatibility(ItemStack item, Object2IntMap.Entry<Holder<Enchantment>> enchantment) {
        if(!enchantment.getKey().value().canEnchant(item))
            return false;

        for(Holder<Enchantment> existingEnchantment : item.getEnchantments().keySet())
            if(!Enchantment.areCompatible(enchantment.getKey(), existingEnchantment))
                return false;
        return true;
    }

    private class OutputSlot extends Slot {
        public OutputSlot(Container inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        // Prevent items from being placed in the output slot
        @Override
        public boolean mayPlace(ItemStack stack) {
            return false;
        }

        @Override
        public boolean mayPickup(Player player) {
            // Taking is blocked until the player has at least the cost in levels; creative players
            // may always take.
            return player.isCreative() || player.experienceLevel >= containerData.get(0);
        }

        @Override
        public void onTake(Player player, ItemStack itemStack) {
            // Runs before the base onTake so codices, levels and the tool slot are settled as part
            // of the same take.
            playerTakesItem(player, itemStack);

            super.onTake(player, itemStack);
        }
    }

    private class ToolSlot extends Slot {
        public ToolSlot(Container inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            // Blank books, codices and enchanted books are refused even though they can hold
            // enchantments, so only items to be enchanted go here.
            return super.mayPlace(stack) && !stack.is(Items.BOOK) && !stack.is(ModItems.CODEX_ENCHANTMENT) && !stack.is(Items.ENCHANTED_BOOK) && EnchantmentHelper.canStoreEnchantments(stack);
        }

        @Override
        public void setChanged() {
            super.setChanged();

            // Rebuild the preview and cost after each change to the tool slot.
            playerTakesItem(null, null);
        }
    }

    private class InputSlot extends Slot {
        public InputSlot(Container inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            // Only codices go in the grid; their enchantments are checked later, in
            // playerTakesItem.
            return super.mayPlace(stack) && stack.is(ModItems.CODEX_ENCHANTMENT);
        }

        @Override
        public void setChanged() {
            super.setChanged();

            // Each grid change rebuilds the preview, so output and cost follow the current
            // codices.
            playerTakesItem(null, null);
        }

    }
}
