package app.hashing;

/**
 * Steps of generated hashCode bodies that R8 outlined from the SDK's shutdown reports, under the
 * name that the decompiled files call them by.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /** One hash step for a boolean field: (hash + field's hash) * factor. */
    public static int withBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** One hash step for a long field: (hash + field's hash) * factor. */
    public static int withLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
