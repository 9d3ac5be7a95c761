/*
 * Suspension state for LocalStorage.loadState, saving a start time and a StateHolder between
 * steps. invokeSuspend stores the resume value, sets the sign bit of label and re-enters loadState
 * with itself.
 */
package ad.webview;

import yc.ContinuationImpl;

/** Continuation для LocalStorage.loadState. */
public final class StateContinuation extends ContinuationImpl {

    public int label;

    /** Экземпляр владельца. */
    public final LocalStorage owner;

    public Object result;

    public long startTime;

    public StateHolder state;

    public StateContinuation(LocalStorage owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return owner.loadState(this);
    }
}
