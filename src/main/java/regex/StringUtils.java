package regex;

import kotlin.text.StringsKt;

/** Kotlin's string helpers (kotlin.text) under the names that the decompiled files call them by. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String trim(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }
}
