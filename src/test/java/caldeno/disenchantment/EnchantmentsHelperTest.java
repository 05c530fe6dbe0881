/*
 * Unit tests for EnchantmentsHelper that cover counting and listing enchantments, stripping them
 * from tools, books and codices, and adding stored enchantments. Each test builds its own stacks
 * from a plain test item and three enchantments made through TestWorld; no block is placed and no
 * menu is opened.
 */
package caldeno.disenchantment;

import static org.junit.jupiter.api.Assertions.*;

import caldeno.disenchantment.helpers.EnchantmentsHelper;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.junit.jupiter.api.Test;

class EnchantmentsHelperTest {
    private final Item tool = new Item(new Item.Properties());
    private final Holder<Enchantment> sharp = TestWorld.enchantment("sharp", 5, tool);
    private final Holder<Enchantment> mending = TestWorld.enchantment("mending", 1, tool);
    private final Holder<Enchantment> smite = TestWorld.enchantment("smite", 5, tool);

    @Test
    void wornEnchantmentsAreCountedBeforeStoredOnes() {
        ItemStack book = TestWorld.book(sharp, 1);
        EnchantmentsHelper.addEnchantment(book, mending, 1);
        assertEquals(2, EnchantmentsHelper.getNumberOfEnchantments(book));

        // Adding a worn smite makes the helper count and list only that one. Worn enchantments
        // take the place of the two stored ones rather than adding to them.
        ItemEnchantments.Mutable worn = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        worn.set(smite, 2);
        book.set(DataComponents.ENCHANTMENTS, worn.toImmutable());

        assertEquals(1, EnchantmentsHelper.getNumberOfEnchantments(book));
        assertEquals(smite, EnchantmentsHelper.getEnchantments(book).iterator().next().getKey());
    }

    @Test
    void strippingAToolGivesAnUnenchantedCopyAndLeavesTheOriginal() {
        ItemStack sword = new ItemStack(tool);
        sword.enchant(sharp, 3);
        sword.enchant(mending, 1);

        ItemStack stripped = EnchantmentsHelper.stripEnchantments(sword);

        // The sword is checked after stripping to show that the helper returns a new stack and
        // leaves both enchantments on the original.
        assertNotSame(sword, stripped);
        assertTrue(stripped.is(tool));
        assertFalse(stripped.isEnchanted());
        assertEquals(3, sword.getEnchantments().getLevel(sharp));
        assertEquals(2, sword.getEnchantments().size());

        ItemStack plain = new ItemStack(tool);
        // The return value is dropped here; the check is that a tool with no enchantments keeps
        // its ENCHANTMENTS component.
        EnchantmentsHelper.stripEnchantments(plain);
        assertTrue(plain.has(DataComponents.ENCHANTMENTS));
    }

    @Test
    void strippingABookOrCodexGivesPlainBooksOfTheSameCount() {
        ItemStack fromBook = EnchantmentsHelper.stripEnchantments(TestWorld.book(sharp, 2));
        // codex(sharp, 2, 5) makes five codices of sharp 2, so the result must be five plain
        // books.
        ItemStack fromCodices = EnchantmentsHelper.stripEnchantments(TestWorld.codex(sharp, 2, 5));

        assertTrue(fromBook.is(Items.BOOK));
        assertEquals(1, fromBook.getCount());
        assertTrue(fromCodices.is(Items.BOOK));
        assertEquals(5, fromCodices.getCount());
        assertNull(fromCodices.get(DataComponents.STORED_ENCHANTMENTS));
    }

    @Test
    void addingToACodexReplacesTheLevelOfThatEnchantment() {
        ItemStack codex = TestWorld.codex(sharp, 4, 1);
        EnchantmentsHelper.addEnchantment(codex, mending, 1);

        // Adding sharp 2 over sharp 4 sets the level to 2 rather than keeping the higher one, and
        // it leaves mending untouched. The returned value is the component now on the codex.
        ItemEnchantments result = EnchantmentsHelper.addEnchantment(codex, sharp, 2);

        assertEquals(2, result.getLevel(sharp)); // lower level still replaces
        assertEquals(1, result.getLevel(mending));
        assertEquals(result, codex.get(DataComponents.STORED_ENCHANTMENTS));
    }

    @Test
    void addingToAStackWithoutStoredEnchantmentsChangesNothing() {
        ItemStack sword = new ItemStack(tool);

        // A sword has no stored enchantments, so the helper returns ItemEnchantments.EMPTY itself.
        // It neither adds a stored component nor enchants the sword.
        assertSame(ItemEnchantments.EMPTY, EnchantmentsHelper.addEnchantment(sword, sharp, 2));
        assertFalse(sword.isEnchanted());
        assertFalse(sword.has(DataComponents.STORED_ENCHANTMENTS));
    }
}
