/*
 * Forwards list operations to the Kotlin standard library's CollectionsKt as static methods:
 * copying, first element, joining, appending, concatenating and sorting.
 */
package tc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The Kotlin runtime's CollectionsKt under the name that the decompiled files call it by.
 */
public final class l_2 {
    private l_2() {
    }

    public static List c0(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static Object h0(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** joinToString with its defaults where the caller passes null. */
    public static String m0(Iterable items, String separator, String prefix, String postfix, Function1 transform, int defaults) {
        // A null separator, prefix or postfix falls back to ", ", "" and "". Limit -1 means no
        // truncation, and the defaults mask is not read. A list of 1 and 2 with all nulls gives
        // "1, 2".
        return CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static List q0(Iterable items, Object element) {
        return CollectionsKt.plus(items, element);
    }

    public static ArrayList r0(Collection items, Iterable more) {
        // Copies items first, so neither argument is changed; [a] plus [b] gives [a, b].
        ArrayList result = new ArrayList(items);
        CollectionsKt.addAll(result, more);
        return result;
    }

    public static List v0(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
