/*
 * Menu for the arcane infusion table: one tool slot, a 5 by 5 grid of tome slots that accept only
 * the codex item, an output slot, then the player inventory and hotbar. The handler listens to its
 * own slot changes. Each change rebuilds a preview, an enchanted copy of the tool, in the output
 * and stores the summed enchantment levels as the shared cost. Taking the output reruns that
 * routine with the player, which spends tomes, charges levels and clears the tool.
 */
package caldeno.disenchantment.blocks.arcane_infusion_table;

import static caldeno.disenchantment.CaldenoDisenchantment.MOD_ID;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Set;

import caldeno.disenchantment.blocks.ModScreenHandlers;
import caldeno.disenchantment.items.ModItems;
import caldeno.disenchantment.sounds.ModSounds;

import net.fabricmc.fabric.api.item.v1.EnchantingContext;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1712;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_3419;
import net.minecraft.class_3913;
import net.minecraft.class_3919;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArcaneInfusionTableScreenHandler extends class_1703 implements class_1712 {
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private final class_1263 inventory;

    private static final int INPUT_SIZE = 25;
    private static final int TOOL_SIZE = 1;
    private static final int OUTPUT_SIZE = 1;

    private final class_3913 propertyDelegate;

    private static class InputSlot extends class_1735 {
        public InputSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return super.method_7680(stack) && stack.method_31574(ModItems.CODEX_ENCHANTMENT);
        }
    }

    private static class ToolSlot extends class_1735 {
        public ToolSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            // Accepts only stacks that have no enchantments yet and can be enchanted.
            return super.method_7680(stack) && !stack.method_7942() && stack.method_7923();
        }
    }

    private class OutputSlot extends class_1735 {
        public OutputSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return false;
        }

        @Override
        public boolean method_7674(class_1657 player) {
            // Taking is allowed in creative mode or when the player's level is at least the cost;
            // with a cost of 5, a player at level 4 cannot take the result.
            return player.method_7337() || player.field_7520 >= ArcaneInfusionTableScreenHandler.this.propertyDelegate.method_17390(0);
        }

        @Override
        public void method_7667(class_1657 player, class_1799 stack) {
            // Charges for the result before normal take handling; the output stack itself was
            // already built by the preview.
            performAction(player, stack);

            super.method_7667(player, stack);
        }
    }

    public ArcaneInfusionTableScreenHandler(int syncId, class_1661 playerInventory) {
        // Client-side constructor: builds a local 27-slot inventory and a one-value property
        // array, which syncing from the server then fills.
        this(syncId, playerInventory, new class_1277(27), new class_3919(1));
    }

    public ArcaneInfusionTableScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(ModScreenHandlers.ARCANE_INFUSION_TABLE_SCREEN_HANDLER, syncId);
        method_17359(inventory, 27);
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;
        // Adding the delegate syncs the cost to the client. Adding this handler as its own
        // listener makes slot changes call method_7635 and so rebuild the preview.
        this.method_17360(propertyDelegate);
        this.method_7596(this);

        inventory.method_5435(playerInventory.field_7546);

        this.method_7621(new OutputSlot(inventory, 0, 152, 53));
        this.method_7621(new ToolSlot(inventory, 1, 117, 53));

        for(int y = 0; y < 5; ++y) {
            for (int x = 0; x < 5; ++x) {
                // Indices 2 to 26 fill rows of five, 18 pixels apart; for x 2 and y 1 the index is
                // 2 + 2 + 5 = 9, at position 44, 35.
                this.method_7621(new InputSlot(inventory, 2 + x + (y * 5), 8 + (x * 18), 17 + (y * 18)));
            }
        }

        // The player inventory
        this.method_61624(playerInventory, 8, 134);

        // The player Hotbar
        this.method_61622(playerInventory, 8, 192);
    }

    private void performAction(class_1657 player, class_1799 itemStack) {
        // A null player marks the preview call from the slot listener; a non-null player marks a
        // take of the output.
        boolean serverSide = player != null;

        int cost = 0;

        // When the tool slot holds no stack, the output is cleared and the cost becomes 0.
        if (this.inventory.method_5438(1) != class_1799.field_8037) {
            class_1799 result = this.inventory.method_5438(1).method_7972();

            for (int i = 2; i < this.inventory.method_5439(); i++) {
                class_1799 tome = this.inventory.method_5438(i);

                // Every non-empty tome with an enchantment component adds each entry the tool
                // accepts as acceptable or primary. Entries at levels 3 and 2 give a cost of 5,
                // and entries the tool does not accept add nothing.
                if ((tome != class_1799.field_8037) && (tome.method_7947() != 0) && (tome.method_57824(class_9334.field_49643) != null)) {
                    boolean hasVanillaEnchantment = false;

                    class_9304 enchantments = tome.method_57824(class_9334.field_49643);

                    Set<Object2IntMap.Entry<class_6880<class_1887>>> enchantmentEntrySets = enchantments.method_57539();

                    for (Object2IntMap.Entry<class_6880<class_1887>> enchantment : enchantmentEntrySets) {
                        boolean acceptable = result.canBeEnchantedWith(enchantment.getKey(), EnchantingContext.ACCEPTABLE);
                        boolean primary = result.canBeEnchantedWith(enchantment.getKey(), EnchantingContext.PRIMARY);

                        boolean canEnchant = acceptable || primary;

                        if (canEnchant) {
                            cost += enchantment.getIntValue();
                            result.method_7978(enchantment.getKey(), enchantment.getIntValue());

                            hasVanillaEnchantment = true;
                        }
                    }

                    // On a take, a tome that gave at least one enchantment loses one item; tomes
                    // that gave none are kept.
                    if (serverSide && hasVanillaEnchantment) {
                        tome.method_7934(1);
                    }
                }
            }

            // Only the preview writes the output; on a take, the stack being taken is already the
            // previewed one.
            if (!serverSide) {
                this.inventory.method_5447(0, result);
            }
        } else {
            this.inventory.method_5447(0, class_1799.field_8037);
        }

        // The cost is stored in both modes; on a take it is recomputed from the same tool and
        // tomes before charging.
        this.propertyDelegate.method_17391(0, cost);

        if (serverSide && !player.method_7337()) {
            // Levels are removed as a negative addition, and creative players are not charged.
            player.method_7316(-cost);
        }

        if (serverSide) {
            this.inventory.method_5447(1, class_1799.field_8037);

            player.method_17356(ModSounds.ARCANE_INFUSION_TABLE_SOUND_EVENT, class_3419.field_15245, 1f, 1f);
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 newStack = class_1799.field_8037;
        // Container slots 0 to 26 move into the player slots, filled from the end. Player stacks
        // move into the container range, where each slot's own insert rule decides what it
        // accepts, so the output slot never receives anything.
        class_1735 slot = this.field_7761.get(index);

        if ((slot != null) && (slot.method_7681())) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();

            // Check if the slot clicked is one of the container slots
            if (index < this.inventory.method_5439()) {
                // This is a container slot so merge the stack into the players inventory
                if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(originalStack, 0, this.inventory.method_5439(), false)) {
                // The stack cannot be merged, so stop shift-clicking
                return class_1799.field_8037;
            }

            // The source slot is cleared when fully moved, otherwise it is marked changed; then it
            // handles the take, so a shift-clicked output is paid for like a clicked one.
            if (originalStack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
            slot.method_7667(player, originalStack);
        }

        // Returns a copy of the stack as it was before the move, or empty when no slot had a
        // stack.
        return newStack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    public Integer enchantmentCost() {
        return this.propertyDelegate.method_17390(0);
    }

    @Override
    public void method_7635(class_1703 handler, int slotId, class_1799 stack) {
        // Any slot change reruns the preview; the handler, slot and stack arguments are ignored.
        performAction(null, null);
    }

    @Override
    public void method_7633(class_1703 handler, int property, int value) {
        // Not needed
    }
}
