/*
 * Suspension state for SnapshotCapturer.captureAndSend. Here the step counter is the index field,
 * which gets its sign bit set on resumption before captureAndSend is called with zero, null and
 * itself. It also keeps a target and a saved int between steps.
 */
package ad.webview;

import wc.Continuation;
import yc.ContinuationImpl;

/** Continuation для SnapshotCapturer. */
public final class TargetContinuation extends ContinuationImpl {

    public int index;

    /** Экземпляр владельца. */
    public final SnapshotCapturer owner;

    public Object result;

    public SnapshotCapturer target;

    public int savedValue;

    public TargetContinuation(SnapshotCapturer owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.index |= 0x80000000;
        return owner.captureAndSend(0, null, this);
    }
}
