package p3;

import kotlin.ResultKt;

/**
 * The Kotlin runtime's ResultKt under the name that the decompiled files call it by.
 */
public final class a_2 {
    private a_2() {
    }

    public static void t0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
