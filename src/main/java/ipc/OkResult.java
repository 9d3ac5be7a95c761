/*
 * Holds a success reply: a required ok flag plus optional epoch, sessionId and stateVersion, each
 * null when absent. OkResultSerializer builds it through the bitmask constructor while decoding.
 * The three-argument constructor builds replies in code, with ok fixed to true.
 */
package ipc;

public final class OkResult {

    public static final OkResultCompanion Companion = new OkResultCompanion();
    public final Long epoch;
    public final boolean ok;
    public final String sessionId;
    public final Long stateVersion;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OkResult)) {
            return false;
        }
        OkResult okResult = (OkResult) obj;
        if (this.ok != okResult.ok) {
            return false;
        }
        if (!P3.k_2.a(this.epoch, okResult.epoch)) {
            return false;
        }
        if (!P3.k_2.a(this.sessionId, okResult.sessionId)) {
            return false;
        }
        if (!P3.k_2.a(this.stateVersion, okResult.stateVersion)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the fields with multiplier 31 in the order ok, epoch, sessionId, stateVersion,
        // and a null field adds 0. It covers exactly the fields that equals compares.
        int result = Boolean.hashCode(this.ok) * 31;
        Long epoch = this.epoch;
        int result2 = (result + (epoch == null ? 0 : epoch.hashCode())) * 31;
        String sessionId = this.sessionId;
        int result3 = (result2 + (sessionId == null ? 0 : sessionId.hashCode())) * 31;
        Long stateVersion = this.stateVersion;
        return result3 + (stateVersion != null ? stateVersion.hashCode() : 0);
    }

    public String toString() {
        return "OkResult(ok=" + this.ok + ", epoch=" + this.epoch + ", sessionId=" + this.sessionId + ", stateVersion=" + this.stateVersion + ')';
    }

    /**
     * Bit 1 of seen marks ok and is required. Bits 2, 4 and 8 mark epoch, sessionId and
     * stateVersion, and a clear bit makes that field null whatever argument was passed. Example:
     * seen 5 keeps ok and sessionId and sets epoch and stateVersion to null.
     */
    public OkResult(int seen, boolean ok, Long epoch, String sessionId, Long stateVersion) {
        if (1 != (seen & 1)) {
            n4.P_2.f(seen, 1, OkResultSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.ok = ok;
        if ((seen & 2) == 0) {
            this.epoch = null;
        } else {
            this.epoch = epoch;
        }
        if ((seen & 4) == 0) {
            this.sessionId = null;
        } else {
            this.sessionId = sessionId;
        }
        if ((seen & 8) == 0) {
            this.stateVersion = null;
        } else {
            this.stateVersion = stateVersion;
        }
    }

    public OkResult(Long epoch, String sessionId, Long stateVersion) {
        this.ok = true;
        this.epoch = epoch;
        this.sessionId = sessionId;
        this.stateVersion = stateVersion;
    }
}
