package X3;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt (kotlin.text) under a second decompiled name: X is startsWith. */
public final class s_2 {
    private s_2() {
    }

    public static boolean X(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
