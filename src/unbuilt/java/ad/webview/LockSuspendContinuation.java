package ad.webview;

import ads.model.Failure;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LockSuspendContinuation extends ContinuationImpl {
    public Object suspendResult;
    public int stateLabel;
    public String key;
    public long startTime;
    public AssetHolder lockHolder;
    public Failure asset;
    public final LockProvider owner;

    public LockSuspendContinuation(LockProvider lockManager, ContinuationImpl continuation) {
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
