/*
 * Runs a codex combiner: codices in container slot 1 are previewed in slot 0 as half as many
 * codices, each carrying every enchantment read from the input at one level higher. Changes
 * through the input slot re-run playerTakesItem with no player to rebuild the preview. Taking from
 * the output slot runs it with the player, which removes two input codices per codex taken and
 * puts back whatever part of the output was left. The input slot only accepts codices whose
 * enchantments are below their maximum level, unless the overpowered-enchantments game rule allows
 * more, and pickup is gated on the player's level against data slot 0.
 */
package caldeno.disenchantment.menus;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Set;

import caldeno.disenchantment.helpers.EnchantmentsHelper;
import caldeno.disenchantment.registries.ModGameRules;
import caldeno.disenchantment.registries.ModItems;
import caldeno.disenchantment.registries.ModMenus;

import net.minecraft.core.Holder;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

public class CodexCombinerMenu extends AbstractContainerMenu {

    private final Container container;
    private final ContainerData containerData;
    private final Level level;

    public CodexCombinerMenu(int id, Inventory inventory) {
        // Client-side constructor with its own two-slot container, one data int and no level, so
        // the overpowered rule reads as off during placement checks here.
        this(id, inventory, new SimpleContainer(2), new SimpleContainerData(1), null);
    }

    public CodexCombinerMenu(int id, Inventory inventory, Container container, ContainerData containerData, Level level) {
        super(ModMenus.CODEX_COMBINER_MENU, id);
        this.level = level;
        checkContainerSize(container, 2);
        this.container = container;
        this.containerData = containerData;
        this.addDataSlots(containerData);

        // Output is added first so menu indexes 0 and 1 match container indexes 0 and 1, as the
        // index test in quickMoveStack expects.
        this.addSlot(new OutputSlot(container, 0, 97, 17));
        this.addSlot(new InputSlot(container, 1, 61, 17));

        this.addStandardInventorySlots(inventory, 8, 50);
        this.addInventoryHotbarSlots(inventory, 8, 107);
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
            // Output or input stacks go back to the player's slots from the end; player stacks can
            // only land in the input slot, since the output refuses placement.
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

            // Nothing moved, so EMPTY is returned to stop the shift-click from being repeated.
            if (slotStack.getCount() == itemstack.getCount()) {
                return ItemStack.EMPTY;
            }

            // On the output slot this runs the take logic, so shift-clicking also consumes the
            // input codices.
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
     * A null player only rebuilds the preview in slot 0; a player settles a take by shrinking the
     * input and restoring what it left in the output.
     */
    private void playerTakesItem(Player player, ItemStack itemStack){
        boolean applyTake = (player != null);

        if(this.container.getItem(1) != ItemStack.EMPTY) {
            ItemStack tomes = this.container.getItem(1);
            // On a take, what the player left in slot 0; read before the preview below replaces it.
            ItemStack untaken = this.container.getItem(0);

            Set<Object2IntMap.Entry<Holder<Enchantment>>> enchantments = EnchantmentsHelper.getEnchantments(tomes);
            // Inputs are used in pairs: 5 codices give 2, and a single codex gives 0, which leaves
            // an empty output.
            int outputCount = tomes.getCount() / 2;
            // Each pass adds to the same output codex, so it carries every stored enchantment.
            ItemStack newBook = new ItemStack(ModItems.CODEX_ENCHANTMENT);
            for(Object2IntMap.Entry<Holder<Enchantment>> enchantment : enchantments) {
                System.out.println("Input: " + enchantment);
                // Each stored level goes up by one, so codices holding Sharpness 2 combine into
                // Sharpness 3.
                EnchantmentsHelper.addEnchantment(newBook, enchantment.getKey(), enchantment.getIntValue() + 1);
                newBook.setCount(outputCount);
                System.out.println("Count: " + outputCount);
                this.container.setItem(0, newBook);
            }
            if(applyTake){
                // Two codices are used for each one taken; taking them all uses an even count up
                // entirely and leaves the single unpaired codex of an odd count behind.
                int left = tomes.getCount() - (outputCount - untaken.getCount()) * 2;
                if(left == 0)
                    this.container.setItem(1, ItemStack.EMPTY);
                else
                    this.container.getItem(1).setCount(left);
                // The taken codices are already held by the player; any it left stay in slot 0.
                this.container.setItem(0, untaken);
            }
        }
        else {
            // An EMPTY input clears the output.
            this.container.setItem(0, ItemStack.EMPTY);
        }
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
            // Same gate as the infusion table: creative, or a level of at least data slot 0.
            return player.isCreative() || player.experienceLevel >= containerData.get(0);
        }

        @Override
        public void onTake(Player player, ItemStack itemStack) {
            playerTakesItem(player, itemStack);

            super.onTake(player, itemStack);
        }
    }

    private class InputSlot extends Slot {
        public InputSlot(Container inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            if (!super.mayPlace(stack) || !stack.is(ModItems.CODEX_ENCHANTMENT))
                return false;

            // False when the level or its server is missing, as with the client-side constructor.
            boolean overpowerEnchantmentsAllowed = level != null && level.getServer() != null && level.getServer().getGameRules().get(ModGameRules.RULE_OVERPOWERED_ENCHANTMENTS);

            // Checked in order: with the rule on, the first enchantment whose maximum is above 1
            // accepts the codex at once; otherwise any enchantment at or above its maximum rejects
            // it. Without the rule, Sharpness 4 with maximum 5 passes and Sharpness 5 is refused.
            // With the rule on, a maximum-1 enchantment at level 1 still refuses the codex if it
            // comes before any enchantment with a higher maximum.
            for(Object2IntMap.Entry<Holder<Enchantment>> enchantment : EnchantmentsHelper.getEnchantments(stack))
                if(overpowerEnchantmentsAllowed && enchantment.getKey().value().getMaxLevel() > 1)
                    return true;
                else if(enchantment.getIntValue() >= enchantment.getKey().value().getMaxLevel())
                    return false;

            // A codex with no enchantments found, or all of them below maximum, is accepted.
            return true;
        }

        @Override
        public void setChanged() {
            super.setChanged();

            // Rebuild the preview after each change to the input slot.
            playerTakesItem(null, null);
        }

    }
}
