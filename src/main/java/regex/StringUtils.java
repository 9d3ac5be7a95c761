package regex;

import kotlin.text.StringsKt;

/** Kotlin's trim of given characters (kotlin.text) under the name that the decompiled files call it by. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String trim(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }
}
