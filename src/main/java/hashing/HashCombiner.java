package hashing;

/**
 * Steps of generated hashCode bodies and an id concatenation that R8 outlined from the SDK's value
 * classes, under the name that the decompiled files call them by.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** One hash step for a non-null String field: (hash + field's hash) * factor. */
    public static int combine(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** One hash step for a boolean field: (hash + field's hash) * factor. */
    public static int combineBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** One hash step for a long field: (hash + field's hash) * factor. */
    public static int combineLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** The prefix followed by the number, e.g. "rpc-server/session#3". */
    public static String prefixedId(int id, String prefix) {
        return prefix + id;
    }
}
