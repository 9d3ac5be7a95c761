package collections;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The Kotlin runtime's linkedMapOf under the name that the decompiled files call it by: a map in
 * the order the pairs are given, which keeps the order of the JSON that Gson writes from it.
 */
public final class MapUtils {
    private MapUtils() {
    }

    @SafeVarargs
    public static LinkedHashMap mapOf(Pair<String, ?>... pairs) {
        return MapsKt.linkedMapOf(pairs);
    }
}
