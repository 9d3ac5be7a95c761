package support;

/**
 * Steps of generated hashCode bodies that R8 outlined from the SDK's value classes,
 * under the name that the decompiled files call them by.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** One hash step for a long field: (hash + field's hash) * factor. */
    public static int combineLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** One hash step for a non-null String field: (hash + field's hash) * factor. */
    public static int combineString(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
