/*
 * Static pass-throughs to kotlin.jvm.internal.Intrinsics for equality and null checks; each method
 * forwards its arguments unchanged, so any exception comes from Intrinsics itself.
 */
package gd;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime's Intrinsics under the name that the decompiled files call it by.
 */
public final class l_2 {
    private l_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Always throws, for a lateinit property read before it was set.
     */
    public static void j(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
