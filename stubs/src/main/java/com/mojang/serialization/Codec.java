// Stand-in for DataFixerUpper's com.mojang.serialization.Codec: reads a value from a data format.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

public interface Codec<A> {
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);
}
