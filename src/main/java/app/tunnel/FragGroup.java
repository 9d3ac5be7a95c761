/*
 * Value holder for one fragment group: the expected fragment total, a two-level byte array of
 * chunks, a creation time in milliseconds and a received counter. Equality and hashing both cover
 * all four fields, so changing received after a group is stored as a hash key changes its hash.
 */
package app.tunnel;

import java.util.Arrays;

public final class FragGroup {
    public final int total;
    public final byte[][] chunks;
    public final long addedAtMs;
    /**
     * The only mutable field; the constructor starts it at 0.
     */
    public int received;

    public FragGroup(int total, byte[][] chunks, long addedAtMs) {
        this.total = total;
        this.chunks = chunks;
        this.addedAtMs = addedAtMs;
        this.received = 0;
    }

    @Override
    public String toString() {
        return "FragGroup(total=" + this.total + ", chunks=" + Arrays.toString(this.chunks) + ", addedAtMs=" + this.addedAtMs + ", received=" + this.received + ")";
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.total) * 31;
        // Arrays.hashCode on a byte[][] uses each inner array's identity hash, so two groups whose
        // chunk arrays hold equal bytes in separate arrays still hash differently.
        int mixed = (Long.hashCode(this.addedAtMs) + (Arrays.hashCode(this.chunks) + result) * 31) * 31;
        return Integer.hashCode(this.received) + mixed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FragGroup)) return false;
        FragGroup o = (FragGroup) other;
        if (this.total != o.total) return false;
        if (!P3.k_2.a(this.chunks, o.chunks)) return false;
        if (this.addedAtMs != o.addedAtMs) return false;
        return this.received == o.received;
    }
}
