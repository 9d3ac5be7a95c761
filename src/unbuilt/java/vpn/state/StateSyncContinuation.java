/*
 * Holds the suspended state of SyncAdapter.runStateSync. invokeSuspend stores the resumed result,
 * sets the top bit of label (1 becomes 0x80000001), and re-enters runStateSync with itself.
 */
package vpn.state;

import app.statesync.SyncAdapter;

public final class StateSyncContinuation extends H3.c_2 {
    public long J$0;
    public Object result;
    public int label;
    public final SyncAdapter this$0;

    public StateSyncContinuation(SyncAdapter syncAdapter,
                                 H3.c_2 continuation) {
        super(continuation);
        this.this$0 = syncAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runStateSync(null, this);
    }
}
