// Stand-in for Minecraft's net.minecraft.world.ContainerHelper: saves and loads a container's items.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ContainerHelper {
    private record SavedItem(int slot, ItemStack stack) {
    }

    /**
     * Saves a copy of each non-empty stack with its slot.
     */
    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
        List<SavedItem> saved = new ArrayList<>();
        for (int slot = 0; slot < items.size(); slot++) {
            if (!items.get(slot).isEmpty()) {
                saved.add(new SavedItem(slot, items.get(slot).copy()));
            }
        }
        output.store("Items", List.copyOf(saved));
    }

    /**
     * Puts a copy of each saved stack back in its slot.
     */
    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
        input.read("Items").ifPresent(saved -> {
            for (Object entry : (List<?>) saved) {
                SavedItem item = (SavedItem) entry;
                if (item.slot() < items.size()) {
                    items.set(item.slot(), item.stack().copy());
                }
            }
        });
    }
}
