package id;

import kotlin.ResultKt;

/**
 * The Kotlin runtime's ResultKt under the name that the decompiled files call it by.
 */
public final class a_2 {
    private a_2() {
    }

    public static void I(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object j(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
