package caldeno.disenchantment;

import java.util.HashSet;
import java.util.Set;

import caldeno.disenchantment.helpers.EnchantmentsHelper;
import caldeno.disenchantment.registries.ModItems;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The mod started as the launcher starts it (once per JVM), and a fresh level with a player in it,
 * driven the way the game drives a level.
 */
public class TestWorld {
    static {
        // Runs once per JVM. A launch failure becomes ExceptionInInitializerError, and the class
        // stays unusable for the rest of the run.
        try {
            Launcher.launch();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Every block goes here, so placing again replaces the previous block.
     */
    public static final BlockPos POS = new BlockPos(0, 64, 0);

    public final MinecraftServer server = new MinecraftServer();
    public final Level level = new Level(server);
    public final Player player = new Player(level);

    /**
     * Places the block as a player looking in the given direction does, and returns its block entity.
     */
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> T place(Block block, Direction looking) {
        // The state comes from getStateForPlacement, so facing follows the given direction.
        level.setBlock(POS, block.getStateForPlacement(new BlockPlaceContext(looking)), Block.UPDATE_ALL);
        return (T) level.getBlockEntity(POS);
    }

    /**
     * Right clicks the placed block with an empty hand and returns the menu it opened, if the click
     * was used up (SUCCESS); else null.
     */
    @SuppressWarnings("unchecked")
    public <M extends AbstractContainerMenu> M open() {
        // Clicks the top face of the block at POS.
        InteractionResult result = level.getBlockState(POS).useWithoutItem(level, player, new BlockHitResult(Vec3.ZERO, Direction.UP, POS, false));
        // Any other result means no menu was opened.
        return result == InteractionResult.SUCCESS ? (M) player.containerMenu : null;
    }

    /**
     * Clicks the stack into the menu slot; returns what is still carried.
     */
    public ItemStack put(AbstractContainerMenu menu, int slot, ItemStack stack) {
        menu.setCarried(stack);
        menu.clicked(slot, 0, ClickType.PICKUP, player);
        ItemStack left = menu.getCarried();
        // Cleared so nothing carried leaks into the next click.
        menu.setCarried(ItemStack.EMPTY);
        return left;
    }

    /**
     * Clicks the menu slot with an empty hand; returns what was taken.
     */
    public ItemStack take(AbstractContainerMenu menu, int slot) {
        // An empty hand, so the click takes rather than swaps.
        menu.setCarried(ItemStack.EMPTY);
        menu.clicked(slot, 0, ClickType.PICKUP, player);
        ItemStack taken = menu.getCarried();
        menu.setCarried(ItemStack.EMPTY);
        return taken;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    /**
     * An enchantment that fits the given items, with no primary items and no exclusions.
     */
    public static Holder<Enchantment> enchantment(String name, int maxLevel, Item... fits) {
        // Set.of throws on duplicate items, so each item may be given once only.
        return Holder.direct(new Enchantment(name, maxLevel, Set.of(fits), Set.of(), new HashSet<>()));
    }

    public static ItemStack book(Holder<Enchantment> enchantment, int level) {
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        EnchantmentsHelper.addEnchantment(book, enchantment, level);
        return book;
    }

    public static ItemStack codex(Holder<Enchantment> enchantment, int level, int count) {
        // A stack of count codices, all holding the one enchantment at that level.
        ItemStack codex = new ItemStack(ModItems.CODEX_ENCHANTMENT, count);
        EnchantmentsHelper.addEnchantment(codex, enchantment, level);
        return codex;
    }
}
