package tc;

import kotlin.collections.CollectionsKt;

/**
 * The Kotlin runtime's collectionSizeOrDefault under the name that the decompiled files call it by.
 */
public final class n_2 {
    private n_2() {
    }

    public static int X(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
