package collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * The Kotlin runtime's MutableCollection.addAll(Iterable) under the name that the decompiled files
 * call it by, with the elements first and the target second, as they call it.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean addAll(Iterable elements, Collection target) {
        return CollectionsKt.addAll(target, elements);
    }
}
