// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRenderers.
package net.minecraft.client.renderer.blockentity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Binds block entity types to the providers of their renderers.
 */
public final class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new LinkedHashMap<>();

    private BlockEntityRenderers() {
    }

    public static <T extends BlockEntity, S extends BlockEntityRenderState> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T, S> provider) {
        // A second registration for the same type throws here, while Minecraft's register just
        // replaces the earlier provider.
        if (PROVIDERS.containsKey(type)) {
            throw new IllegalStateException("A renderer is already registered for block entity type " + name(type));
        }
        PROVIDERS.put(type, provider);
    }

    /**
     * Makes the renderer registered for the type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> BlockEntityRenderer<T, ?> create(BlockEntityType<T> type, BlockEntityRendererProvider.Context context) {
        BlockEntityRendererProvider<T, ?> provider = (BlockEntityRendererProvider<T, ?>) PROVIDERS.get(type);
        if (provider == null) {
            throw new IllegalStateException("No renderer registered for block entity type " + name(type));
        }
        return provider.create(context);
    }

    public static Set<BlockEntityType<?>> registeredTypes() {
        return Collections.unmodifiableSet(PROVIDERS.keySet());
    }

    /**
     * The type's registry id, or the type itself when it was never registered.
     */
    private static Object name(BlockEntityType<?> type) {
        Object id = BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type);
        return id != null ? id : type;
    }
}
