package tc;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The Kotlin runtime's MapsKt under the name that the decompiled files call it by.
 */
public final class y_2 {
    private y_2() {
    }

    public static int Y(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map Z(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static Map a0(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** The builder that buildMap fills. */
    public static Map V() {
        return MapsKt.createMapBuilder();
    }

    /** Ends a buildMap: the builder, made read-only. */
    public static Map U(Map builder) {
        return MapsKt.build(builder);
    }

    public static LinkedHashMap c0(Map first, Map second) {
        LinkedHashMap result = new LinkedHashMap(first);
        result.putAll(second);
        return result;
    }
}
