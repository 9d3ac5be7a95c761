package X3;

import kotlin.text.Regex;

/** Kotlin's Regex (kotlin.text) under the name that the decompiled SDK files call it by: b is replace. */
public final class j_2 {
    private final Regex regex;

    public j_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public String b(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }
}
