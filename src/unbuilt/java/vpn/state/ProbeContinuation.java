/*
 * Resume state for a suspended SyncAdapter.fetchStateSync call, with a start time and the last
 * resumed result.
 */
package vpn.state;

import H3.ContinuationImpl;
import app.statesync.SyncAdapter;

public final class ProbeContinuation extends ContinuationImpl {
    public long startMs;
    public Object result;
    public int labelBits;
    public final SyncAdapter owner;

    public ProbeContinuation(SyncAdapter syncAdapter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = syncAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit, and then fetchStateSync is re-entered with this
        // continuation.
        this.labelBits |= Integer.MIN_VALUE;
        Object fetchStateSync = this.owner.fetchStateSync(0L, this);
        return fetchStateSync;
    }
}
