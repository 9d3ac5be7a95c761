package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's string conversions, under the name that the decompiled files call them by.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The decimal integer the text spells, or null when it is not one. */
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
