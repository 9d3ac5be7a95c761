/*
 * Holds the single ok flag of a hello reply; equality and hashing use only that flag.
 */
package ipc;

public final class HelloResp {

    public static final HelloRespCompanion Companion = new HelloRespCompanion();
    public final boolean ok;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelloResp)) {
            return false;
        }
        if (this.ok != ((HelloResp) obj).ok) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(this.ok);
    }

    public String toString() {
        return "HelloResp(ok=" + this.ok + ')';
    }

    /**
     * Used when decoding. Bit 1 of seen marks ok as present, and ok has no default, so without
     * that bit no object is built and the call ends in an exception.
     */
    public HelloResp(int seen, boolean ok) {
        if (1 == (seen & 1)) {
            this.ok = ok;
        } else {
            n4.P_2.f(seen, 1, HelloRespSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public HelloResp(boolean ok) {
        this.ok = ok;
    }
}
