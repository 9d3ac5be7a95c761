package app.util;

/**
 * The R8-outlined string concatenations, under the name that the decompiled files call them by.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** The two strings joined. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** The five strings joined in order. */
    public static String concatAll(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** Appends the value and the closing text, then returns the builder's text. */
    public static String appendAndFinish(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
