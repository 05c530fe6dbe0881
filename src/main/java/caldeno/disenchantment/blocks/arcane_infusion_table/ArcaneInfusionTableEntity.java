/*
 * Block entity behind the arcane infusion table: it owns a list of 27 stacks and one synced
 * integer, the infusion cost. Opening the table hands both to a new
 * ArcaneInfusionTableScreenHandler, so the menu's slots read and write this list directly and any
 * cost the menu sets lands here. Only the item list is written to and read from the block's NBT.
 */
package caldeno.disenchantment.blocks.arcane_infusion_table;

import static caldeno.disenchantment.CaldenoDisenchantment.MOD_ID;

import caldeno.disenchantment.blocks.ModBlockEntities;
import caldeno.disenchantment.common.ImplementedInventory;

import net.minecraft.class_1262;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArcaneInfusionTableEntity extends class_2586 implements class_3908, ImplementedInventory {
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Slot 0 is the output, slot 1 the tool and slots 2 to 26 the 25 tome inputs, matching the
     * menu's layout; every slot starts empty.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(27, class_1799.field_8037);

    private final class_3913 propertyDelegate = new class_3913() {

        @Override
        public int method_17390(int index) {
            // Index 0 is the cost. Any other index reads 0 and ignores writes, and the size of one
            // means only index 0 is synced.
            return switch (index) {
                case 0 -> ArcaneInfusionTableEntity.this.cost;
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                case 0:
                    cost = value;
                    break;
                default:
                    break;
            }
        }

        @Override
        public int method_17389() {
            return 1;
        }
    };

    private int cost;

    public ArcaneInfusionTableEntity(class_2338 blockPos, class_2680 state) {
        super(ModBlockEntities.ARCANE_INFUSION_TABLE_BLOCK_ENTITY, blockPos, state);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        class_1262.method_5429(nbt, this.inventory, registries);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        class_1262.method_5426(nbt, this.inventory, registries);
        super.method_11007(nbt, registries);
    }

    @Override
    public class_2561 method_5476() {
        // The title is the translated text for this block's translation key.
        return class_2561.method_43471(this.method_11010().method_26204().method_63499());
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new ArcaneInfusionTableScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }

    @Override
    public class_2371<class_1799> getItems() {
        return this.inventory;
    }
}
