package x7;

import com.google.common.collect.ImmutableMap;

/**
 * Guava's RegularImmutableMap factory and empty map under the name that the decompiled files call
 * them by.
 */
public final class m_2 {
    public static final ImmutableMap z = ImmutableMap.of();

    private m_2() {
    }

    /** RegularImmutableMap.create: the first size key/value pairs of the alternating array. */
    public static ImmutableMap a(int size, Object[] alternatingKeysAndValues, Object builder) {
        ImmutableMap.Builder result = ImmutableMap.builderWithExpectedSize(size);
        for (int i = 0; i < size; i++) {
            result.put(alternatingKeysAndValues[2 * i], alternatingKeysAndValues[2 * i + 1]);
        }
        return result.buildOrThrow();
    }
}
