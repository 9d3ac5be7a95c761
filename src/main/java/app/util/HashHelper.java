package app.util;

/** A hash step that R8 outlined from the SDK's config classes, under the name the files call it by. */
public final class HashHelper {
    private HashHelper() {
    }

    /** One hash step for a long field: (hash + field's hash) * factor. */
    public static int combine(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
