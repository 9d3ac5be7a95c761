package d4;

/**
 * The R8-outlined string helpers under the name that the decompiled files call them by.
 */
public final class a_2 {
    private a_2() {
    }

    /** The two strings joined. */
    public static String l(String first, String second) {
        return first + second;
    }

    /** Appends the value and the suffix, then returns the builder's text. */
    public static String p(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
