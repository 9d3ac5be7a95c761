/*
 * Value record of a request to move to an unavailable state: the failure reason, the signal source
 * and a time in milliseconds, with equality over all three.
 */
package vpn.state;

import app.suspend.SignalSource;
import app.vpn.protocol.FailureReason;

public final class UnavailableTransitionRequest {
    public final FailureReason reason;
    public final SignalSource source;
    public final long nowMs;
    public UnavailableTransitionRequest(FailureReason reason, SignalSource source, long nowMs) {
        this.reason = reason;
        this.source = source;
        this.nowMs = nowMs;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UnavailableTransitionRequest)) {
            return false;
        }
        UnavailableTransitionRequest unavailableTransitionRequest = (UnavailableTransitionRequest) object;
        // Reason and source are compared with ==, so equal but distinct instances count as
        // different.
        return this.reason == unavailableTransitionRequest.reason && this.source == unavailableTransitionRequest.source && this.nowMs == unavailableTransitionRequest.nowMs;
    }

    @Override
    public final int hashCode() {
        // Folds as (reason*31 + source)*31 + Long.hashCode(nowMs); Long.hashCode xors the high and
        // low 32 bits, so nowMs 5 adds 5. A null reason or source throws here.
        int hashCode = this.reason.hashCode() * 31;
        int hashCode2 = (this.source.hashCode() + hashCode) * 31;
        return Long.hashCode(this.nowMs) + hashCode2;
    }

    @Override
    public final String toString() {
        FailureReason failureReason = this.reason;
        SignalSource signalSource = this.source;
        long timestamp = this.nowMs;
        return "UnavailableTransitionRequest(reason=" + failureReason + ", source=" + signalSource + ", nowMs=" + timestamp + ")";
    }
}
