/*
 * A start decision that refuses the start, carrying a reason code and a waitingForUserUnlock flag.
 * In this package only UserUnlockGate sets the flag to true; PolicyGate always sets it to false.
 */
package app.vpn.alwayson;

public final class BlockDecision implements StartDecision {
    public final String reason;
    public final boolean waitingForUserUnlock;

    /**
     * reason is not null-checked but must be non-null, because equals and hashCode call methods on
     * it.
     */
    public BlockDecision(String reason, boolean waitingForUserUnlock) {
        this.reason = reason;
        this.waitingForUserUnlock = waitingForUserUnlock;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockDecision)) {
            return false;
        }
        BlockDecision blockDecision = (BlockDecision) obj;
        if (!this.reason.equals(blockDecision.reason)) {
            return false;
        }
        if (this.waitingForUserUnlock == blockDecision.waitingForUserUnlock) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.waitingForUserUnlock) + (this.reason.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Block(reason=" + this.reason + ", waitingForUserUnlock=" + this.waitingForUserUnlock + ")";
    }
}
