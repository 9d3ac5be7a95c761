package collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Kotlin's mapOf, under the name that the decompiled files call it by.
 */
public final class MapBuilders {
    private MapBuilders() {
    }

    /** A map of the pairs, in their order; a later pair wins for a repeated key. */
    public static Map mapOf(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }
}
