package app.ads2;

/**
 * The R8-outlined hash and string-building steps of the data classes, under the name that the
 * decompiled files call them by.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** One data-class hash step for a Boolean field: (hash + value's hash) * factor. */
    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** Appends the four values in order, as a data class's toString does for two fields. */
    public static void appendFields(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
