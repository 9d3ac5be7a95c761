package textutil;

/**
 * The start of a generated toString that R8 outlined from the app's value classes, under the name
 * that the decompiled files call it by.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    /** A builder holding the prefix, the value and the separator, in that order. */
    public static StringBuilder startWith(long value, String prefix, String separator) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(separator);
        return builder;
    }
}
