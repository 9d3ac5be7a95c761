package app.hashing;

/** A hash step that R8 outlined from the SDK's config classes, under the name the files call it by. */
public final class IntHashCombiner {
    private IntHashCombiner() {
    }

    /** One hash step for an int field: (hash + value) * factor. */
    public static int combine(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
