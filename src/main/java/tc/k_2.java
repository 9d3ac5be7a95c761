package tc;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * The Kotlin runtime's ArraysKt under the name that the decompiled files call it by.
 */
public final class k_2 {
    private k_2() {
    }

    public static byte[] n0(byte[] bytes, int from, int to) {
        return Arrays.copyOfRange(bytes, from, to);
    }

    public static Object w0(int index, Object[] items) {
        return ArraysKt.getOrNull(items, index);
    }

    /** joinToString with its defaults where the caller passes null. */
    public static String y0(byte[] bytes, String separator, Function1 transform, int defaults) {
        return ArraysKt.joinToString(bytes, separator == null ? ", " : separator, "", "", -1, "...", transform);
    }

    public static List z0(Object[] items) {
        return ArraysKt.toList(items);
    }
}
