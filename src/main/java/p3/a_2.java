package p3;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.ResultKt;
import kotlin.collections.AbstractList;

/**
 * The Kotlin runtime's ResultKt, and the other library members merged with it, under the name that
 * the decompiled files call them by.
 */
public final class a_2 {
    /** The cached icons that the callers build on first use. */
    public static ImageVector b;
    public static ImageVector c;

    private a_2() {
    }

    public static void t0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object V(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** The bounds check of CharArray.concatToString(startIndex, endIndex). */
    public static void L(int startIndex, int endIndex, int size) {
        AbstractList.Companion.checkBoundsIndexes$kotlin_stdlib(startIndex, endIndex, size);
    }
}
