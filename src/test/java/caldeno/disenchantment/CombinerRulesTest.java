/*
 * Drives a placed codex combiner through its menu and checks the result the menu builds. The tests
 * cover how many codices it pairs, the levels it gives and what it refuses, with the
 * overpowered-enchantments game rule off and on. Sharp and smite are made with a maximum level of
 * 3, and mending with a maximum of 1.
 */
package caldeno.disenchantment;

import static org.junit.jupiter.api.Assertions.*;

import caldeno.disenchantment.helpers.EnchantmentsHelper;
import caldeno.disenchantment.menus.CodexCombinerMenu;
import caldeno.disenchantment.registries.ModBlocks;
import caldeno.disenchantment.registries.ModGameRules;

import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.junit.jupiter.api.Test;

/**
 * Codex Combiner rules: slot 0 output, slot 1 codices.
 */
class CombinerRulesTest {
    private final TestWorld w = new TestWorld();
    private final Holder<Enchantment> sharp = TestWorld.enchantment("sharp", 3, Items.DIAMOND);
    private final Holder<Enchantment> mending = TestWorld.enchantment("mending", 1, Items.DIAMOND);

    private CodexCombinerMenu open(boolean overpowered) {
        w.server.getGameRules().set(ModGameRules.RULE_OVERPOWERED_ENCHANTMENTS, overpowered);
        w.place(ModBlocks.CODEX_COMBINER, Direction.NORTH);
        return w.open();
    }

    @Test
    void singleCodexGivesNothing() {
        CodexCombinerMenu menu = open(false);
        // One codex cannot form a pair. No output appears, taking from slot 0 yields nothing, and
        // the input is left whole.
        w.put(menu, 1, TestWorld.codex(sharp, 1, 1));

        assertTrue(menu.slots.get(0).getItem().isEmpty());
        assertTrue(w.take(menu, 0).isEmpty());
        assertEquals(1, menu.slots.get(1).getItem().getCount());
    }

    @Test
    void evenCountIsUsedEntirely() {
        CodexCombinerMenu menu = open(false);
        // Four level-1 codices form two pairs, so the output is two codices at level 2 and all
        // four inputs are used.
        w.put(menu, 1, TestWorld.codex(sharp, 1, 4));

        ItemStack taken = w.take(menu, 0);

        assertEquals(2, taken.getCount());
        assertEquals(2, taken.get(DataComponents.STORED_ENCHANTMENTS).getLevel(sharp));
        assertTrue(menu.slots.get(1).getItem().isEmpty());
        assertTrue(menu.slots.get(0).getItem().isEmpty());
    }

    @Test
    void shiftClickIntoANearlyFullInventoryUsesOnlyThePairsTaken() {
        CodexCombinerMenu menu = open(false);
        w.put(menu, 1, TestWorld.codex(sharp, 1, 8));
        for (int slot = 1; slot < 36; slot++) {
            w.player.getInventory().setItem(slot, new ItemStack(Items.DIAMOND, 64));
        }
        // Every other inventory slot is full and this one holds 62 of the level-2 codex, so only 2
        // more fit. Eight inputs give an output of 4, but the shift-click may move just 2 and
        // consume their 4 inputs. That leaves 4 in slot 1, which rebuild an output of 2.
        w.player.getInventory().setItem(0, TestWorld.codex(sharp, 2, 62));

        menu.clicked(0, 0, ClickType.QUICK_MOVE, w.player);

        assertEquals(64, w.player.getInventory().getItem(0).getCount());
        assertEquals(2, menu.slots.get(0).getItem().getCount());
        assertEquals(4, menu.slots.get(1).getItem().getCount());
    }

    @Test
    void everyStoredEnchantmentGoesUpALevel() {
        CodexCombinerMenu menu = open(false);
        Holder<Enchantment> smite = TestWorld.enchantment("smite", 3, Items.DIAMOND);
        ItemStack codices = TestWorld.codex(sharp, 1, 2);
        // Smite is added at level 2 to the same codices, so both stored enchantments should rise
        // by one: sharp from 1 to 2 and smite from 2 to 3.
        EnchantmentsHelper.addEnchantment(codices, smite, 2);
        w.put(menu, 1, codices);

        ItemEnchantments output = w.take(menu, 0).get(DataComponents.STORED_ENCHANTMENTS);
        assertEquals(2, output.getLevel(sharp));
        assertEquals(3, output.getLevel(smite));
    }

    @Test
    void codexAtMaxLevelIsRefused() {
        CodexCombinerMenu menu = open(false);

        // Sharp's maximum is 3, so with the rule off a level-3 codex cannot be raised. Put returns
        // both codices and slot 1 stays empty.
        assertEquals(2, w.put(menu, 1, TestWorld.codex(sharp, 3, 2)).getCount());
        assertFalse(menu.slots.get(1).hasItem());
        assertTrue(menu.slots.get(0).getItem().isEmpty());
    }

    @Test
    void ruleOnAcceptsMaxLevelCodexOnlyWhenMaxIsAboveOne() {
        CodexCombinerMenu menu = open(true);

        // With the rule on, mending at its maximum of 1 is still refused. Sharp at 3 is accepted
        // and goes past its maximum, to 4.
        assertFalse(w.put(menu, 1, TestWorld.codex(mending, 1, 2)).isEmpty());
        assertFalse(menu.slots.get(1).hasItem());

        assertTrue(w.put(menu, 1, TestWorld.codex(sharp, 3, 2)).isEmpty());
        assertEquals(4, menu.slots.get(0).getItem()
                .get(DataComponents.STORED_ENCHANTMENTS).getLevel(sharp));
    }
}
