package support;

/**
 * Steps of generated hashCode and toString bodies that R8 outlined from the SDK's value classes,
 * under the name that the decompiled files call them by.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** One hash step for a long field: (hash + field's hash) * factor. */
    public static int combineLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** One hash step for a boolean field: (hash + field's hash) * factor. */
    public static int combineBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** One hash step for a non-null String field: (hash + field's hash) * factor. */
    public static int combineString(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** Appends the value and the closing text, then returns the builder's text. */
    public static String appendLast(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
