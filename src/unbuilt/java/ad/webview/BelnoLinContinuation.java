/*
 * Holds the suspension state of AdEventFilter.emit: the collector, a label and the value it was
 * last resumed with. invokeSuspend stores that value, sets the sign bit of label and calls emit
 * again with a null value and this object as the continuation.
 */
package ad.webview;

import app.display.AdEventFilter;
import wc.Continuation;
import yc.ContinuationImpl;

/** Continuation для AdEventFilter.emit. */
public final class BelnoLinContinuation extends ContinuationImpl {

    public int label;

    /** Экземпляр владельца. */
    public final AdEventFilter collector;

    public Object result;

    public BelnoLinContinuation(AdEventFilter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return collector.emit(null, this);
    }
}
