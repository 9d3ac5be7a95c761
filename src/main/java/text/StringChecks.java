package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's string tests, under the name that the decompiled files call them by.
 */
public final class StringChecks {
    private StringChecks() {
    }

    /** Whether the text holds the character (case-sensitive). */
    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** Whether the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
