// Stand-in for DataFixerUpper's com.mojang.serialization.DynamicOps: a data format codecs read.
package com.mojang.serialization;

public interface DynamicOps<T> {
}
