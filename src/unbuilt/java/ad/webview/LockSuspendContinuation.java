/*
 * Carries a key, a start time, an AssetHolder and a Failure for LockProvider.acquireLock.
 * invokeSuspend saves its argument, sets the top bit of stateLabel and re-enters acquireLock with
 * five null arguments, so that call restores its inputs from these fields.
 */
package ad.webview;

import ads.model.Failure;
import yc.c_2;

public final class LockSuspendContinuation extends c_2 {
    public Object suspendResult;
    public int stateLabel;
    public String key;
    public long startTime;
    public AssetHolder lockHolder;
    public Failure asset;
    public final LockProvider owner;

    public LockSuspendContinuation(LockProvider lockManager, c_2 continuation) {
        super(continuation);
        this.owner = lockManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return owner.acquireLock(null, null, null, null, null, this);
    }
}
