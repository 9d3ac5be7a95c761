/*
 * Gives a byte array value semantics for use as a hash-map or set key: equality, hashing and the
 * text form all use the array's contents, not its identity.
 */
package app.tunnel;

import java.util.Arrays;

/**
 * Wraps a byte array so that equality and hashing use its contents.
 */
public final class ByteArrayKey {
    public final byte[] bytes;

    public ByteArrayKey(byte[] bytes) {
        // The array is kept by reference and not copied, so changing its contents after the key is
        // stored in a map changes its hash and the map can no longer find it.
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ByteArrayKey)
                && Arrays.equals(bytes, ((ByteArrayKey) obj).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public final String toString() {
        return "ByteArrayKey(bytes=" + Arrays.toString(bytes) + ")";
    }
}
