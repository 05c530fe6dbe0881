// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec: here, how a block is built from its properties.
package com.mojang.serialization;

import java.util.function.Function;

public record MapCodec<A>(Function<?, A> factory) {
}
