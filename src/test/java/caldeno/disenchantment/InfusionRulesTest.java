/*
 * Checks what the Arcane Infusion Table offers and charges once a tool sits in slot 1 and codices
 * sit from slot 2 upward. Each case builds a fresh world with the overpowered-enchantments rule
 * set first, then reads the preview stack in slot 0 and the menu cost. Some cases also take the
 * preview and check which codices are used up and how many levels are spent. The cases cover
 * incompatible enchantments, unfit enchantments, enchantments that fit nothing, too few levels,
 * creative players and what the tool slot refuses.
 */
package caldeno.disenchantment;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import caldeno.disenchantment.menus.ArcaneInfusionTableMenu;
import caldeno.disenchantment.registries.ModBlocks;
import caldeno.disenchantment.registries.ModGameRules;

import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.junit.jupiter.api.Test;

/**
 * Arcane Infusion Table rules: slot 0 preview, slot 1 tool, slots 2-26 codices.
 */
class InfusionRulesTest {
    /**
     * Not final because open replaces it with a new world, so any read of w after open sees the
     * world that menu belongs to.
     */
    private TestWorld w = new TestWorld();
    private final Item tool = new Item(new Item.Properties());
    private final Holder<Enchantment> sharp = TestWorld.enchantment("sharp", 5, tool);

    /**
     * Sets the game rule before placing the table so the menu sees it from the start. Each put
     * must leave nothing carried, which proves the slot took the whole stack; codices fill slots
     * 2, 3 and on in argument order.
     */
    private ArcaneInfusionTableMenu open(boolean overpowered, ItemStack... codices) {
        w = new TestWorld();
        w.server.getGameRules().set(ModGameRules.RULE_OVERPOWERED_ENCHANTMENTS, overpowered);
        w.place(ModBlocks.ARCANE_INFUSION_TABLE, Direction.NORTH);
        ArcaneInfusionTableMenu menu = w.open();
        assertTrue(w.put(menu, 1, new ItemStack(tool)).isEmpty());
        for (int i = 0; i < codices.length; i++) {
            assertTrue(w.put(menu, 2 + i, codices[i]).isEmpty());
        }
        return menu;
    }

    private static ItemEnchantments preview(ArcaneInfusionTableMenu menu) {
        return menu.slots.get(0).getItem().getEnchantments();
    }

    @Test
    void incompatibleEnchantmentIsLeftOutUnlessTheRuleIsOn() {
        // The fifth constructor argument is the exclusion set, so smite excludes sharp while
        // fitting the tool with no primary items.
        Holder<Enchantment> smite = Holder.direct(new Enchantment("smite", 5, Set.of(tool), Set.of(), Set.of(sharp)));
        for (boolean rule : new boolean[]{false, true}) {
            ArcaneInfusionTableMenu menu = open(rule, TestWorld.codex(sharp, 2, 1), TestWorld.codex(smite, 3, 1));

            assertEquals(2, preview(menu).getLevel(sharp));
            assertEquals(rule ? 3 : 0, preview(menu).getLevel(smite));
            // The cost is the sum of the included levels: with the rule on, 2 + 3 = 5; with it
            // off, only sharp's 2 counts.
            assertEquals(rule ? 5 : 2, menu.getCost());
        }
    }

    @Test
    void unfitEnchantmentIsLeftOutUnlessTheRuleIsOn() {
        // Primary for the tool, yet the tool is not among the items it fits.
        Holder<Enchantment> unfit = Holder.direct(new Enchantment("unfit", 5, Set.of(Items.DIAMOND), Set.of(tool), Set.of()));
        for (boolean rule : new boolean[]{false, true}) {
            ArcaneInfusionTableMenu menu = open(rule, TestWorld.codex(unfit, 2, 1));

            // With the rule on, the unfit enchantment still appears at its codex level, and its
            // level alone makes up the cost.
            assertEquals(rule ? 2 : 0, preview(menu).getLevel(unfit));
            assertEquals(rule ? 2 : 0, menu.getCost());
        }
    }

    @Test
    void enchantmentThatFitsNothingIsLeftOutAndItsCodexKept() {
        // No items are passed, so this enchantment fits nothing.
        Holder<Enchantment> none = TestWorld.enchantment("none", 5);
        ArcaneInfusionTableMenu menu = open(true, TestWorld.codex(none, 1, 1), TestWorld.codex(sharp, 1, 1));
        assertEquals(0, preview(menu).getLevel(none));
        // The cost is 1 for sharp at level 1, so taking the result should leave 5 - 1 = 4 levels.
        w.player.experienceLevel = 5;

        ItemStack taken = w.take(menu, 0);

        assertEquals(Set.of(sharp), taken.getEnchantments().keySet());
        // The codex whose enchantment was left out stays in slot 2, while the sharp codex in slot
        // 3 is used up.
        assertEquals(1, menu.slots.get(2).getItem().getCount());
        assertTrue(menu.slots.get(3).getItem().isEmpty());
        assertEquals(4, w.player.experienceLevel);
    }

    @Test
    void tooFewLevelsCannotTakeTheResult() {
        // A level-3 codex costs 3, one more than the player's 2 levels.
        ArcaneInfusionTableMenu menu = open(false, TestWorld.codex(sharp, 3, 1));
        w.player.experienceLevel = 2;

        assertFalse(menu.slots.get(0).mayPickup(w.player));
        // The failed take must change nothing: the preview, tool, codex and levels all stay as
        // they were.
        assertTrue(w.take(menu, 0).isEmpty());
        assertEquals(3, preview(menu).getLevel(sharp));
        assertTrue(menu.slots.get(1).getItem().is(tool));
        assertEquals(1, menu.slots.get(2).getItem().getCount());
        assertEquals(2, w.player.experienceLevel);
    }

    @Test
    void creativePlayerTakesTheResultFree() {
        ArcaneInfusionTableMenu menu = open(false, TestWorld.codex(sharp, 3, 1));
        // instabuild marks a creative player, who gets the result while keeping the single level,
        // though the codex is still used up.
        w.player.getAbilities().instabuild = true;
        w.player.experienceLevel = 1;

        assertEquals(3, w.take(menu, 0).getEnchantments().getLevel(sharp));
        assertEquals(1, w.player.experienceLevel);
        assertTrue(menu.slots.get(2).getItem().isEmpty());
    }

    @Test
    void toolSlotRefusesBooksCodicesAndUnenchantableStacks() {
        ArcaneInfusionTableMenu menu = open(false);
        // Takes the tool back out so slot 1 starts empty for each refusal check.
        w.take(menu, 1);
        ItemStack bare = new ItemStack(tool);
        // Removing the enchantments component leaves a stack of the same item with no such
        // component, which the slot must reject.
        bare.remove(DataComponents.ENCHANTMENTS);

        for (ItemStack refused : new ItemStack[]{new ItemStack(Items.BOOK), TestWorld.book(sharp, 1),
                TestWorld.codex(sharp, 1, 1), bare}) {
            // A refused stack stays carried; the stack's text is the failure message, so a failure
            // shows which stack got in.
            assertFalse(w.put(menu, 1, refused).isEmpty(), refused.toString());
            assertFalse(menu.slots.get(1).hasItem());
        }
    }
}
