package od;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * The Kotlin runtime's StringsKt under the name that the decompiled files call it by.
 */
public final class j_2 {
    private j_2() {
    }

    /** split on the given characters, case-sensitive and without a limit. */
    public static List G0(CharSequence text, char[] delimiters, int defaults) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String J0(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** substringBefore, the whole text where the delimiter is missing. */
    public static String L0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String O0(int count, String text) {
        return StringsKt.take(text, count);
    }

    public static CharSequence P0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean p0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean q0(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean x0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
