package B3;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's ArraysKt (kotlin.collections) under the name that the decompiled SDK files call it by. */
public final class l_2 {
    private l_2() {
    }

    /** joinToString of a byte array with a separator and a transform; the other parameters keep their defaults. */
    public static String L0(byte[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, Function1 transform, int defaults) {
        return ArraysKt.joinToString(array, separator, "", "", -1, "...", transform);
    }

    /** copyOfRange: the bytes from the start index up to, not including, the end index. */
    public static byte[] C0(byte[] array, int from, int to) {
        return ArraysKt.copyOfRange(array, from, to);
    }
}
