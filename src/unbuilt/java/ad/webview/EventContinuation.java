/*
 * Suspension state for StatusCollector.collect. On resumption it records the value, sets the sign
 * bit of label and calls collect again with zero, null and itself.
 */
package ad.webview;

import yc.ContinuationImpl;

/** Continuation для StatusCollector. */
public final class EventContinuation extends ContinuationImpl {

    public int label;

    /** Экземпляр владельца. */
    public final StatusCollector owner2;

    public Object result;

    public EventContinuation(StatusCollector owner2, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return owner2.collect(0, null, this);
    }
}
