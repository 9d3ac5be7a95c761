/*
 * Value object pairing an attempt id with an epoch; two identities are equal only when both
 * numbers match.
 */
package com.alsazo.app.vpn;

import textutil.TextBuilder;

public final class RuntimeIdentity {
    public final long epoch;
    public final long attemptId;

    /**
     * Takes attemptId first, while the epoch field is declared first; both are longs, so a swap
     * compiles silently.
     */
    public RuntimeIdentity(long attemptId, long epoch) {
        this.attemptId = attemptId;
        this.epoch = epoch;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuntimeIdentity)) {
            return false;
        }
        RuntimeIdentity identity = (RuntimeIdentity) other;
        if (this.attemptId != identity.attemptId) {
            return false;
        }
        return this.epoch == identity.epoch;
    }

    @Override
    public int hashCode() {
        // Example: attemptId 1 and epoch 2 give 1 * 31 + 2 = 33.
        return Long.hashCode(this.epoch) + (Long.hashCode(this.attemptId) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb2 = TextBuilder.startWith(this.attemptId, "RuntimeIdentity(attemptId=", ", epoch=");
        sb2.append(this.epoch);
        sb2.append(")");
        return sb2.toString();
    }
}
