package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Kotlin's empty map, under the name that the decompiled files call it by.
 */
public final class EmptyMaps {
    public static final Map EMPTY = MapsKt.emptyMap();

    private EmptyMaps() {
    }
}
