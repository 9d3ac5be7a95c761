package app.hashing;

/**
 * A step of generated hashCode bodies that R8 outlined, under the name that the decompiled files
 * call it by.
 */
public final class IntHashes {
    private IntHashes() {
    }

    /** One hash step for an int field: (hash + field's hash) * factor. */
    public static int combine(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
