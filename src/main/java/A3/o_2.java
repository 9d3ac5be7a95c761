package A3;

import kotlin.Result;

/**
 * The Kotlin runtime's Result under the name that the decompiled files call it by.
 */
public final class o_2 {
    private o_2() {
    }

    /** exceptionOrNull of a Result's raw value. */
    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
