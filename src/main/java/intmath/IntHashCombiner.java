package intmath;

/**
 * A step of generated hashCode bodies that R8 outlined, under the name that the decompiled files
 * call it by.
 */
public final class IntHashCombiner {
    private IntHashCombiner() {
    }

    /** One hash step for an int field: (hash + field's hash) * factor. */
    public static int combineInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
