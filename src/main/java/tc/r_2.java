package tc;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * The Kotlin runtime's MutableCollectionsKt under the name that the decompiled files call it by.
 */
public final class r_2 {
    private r_2() {
    }

    /** addAll, the elements first and the collection that receives them second. */
    public static boolean Z(Iterable elements, Collection destination) {
        return CollectionsKt.addAll(destination, elements);
    }
}
