package X3;

import kotlin.text.StringsKt;

/**
 * Kotlin's StringsKt (kotlin.text) under the name that the decompiled SDK files call it by: a0 is
 * contains, i0 isBlank, w0 take, x0 trim and y0 trim of the given characters.
 */
public final class l_2 {
    private l_2() {
    }

    public static boolean a0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean i0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String w0(int count, String text) {
        return StringsKt.take(text, count);
    }

    public static CharSequence x0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String y0(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }
}
