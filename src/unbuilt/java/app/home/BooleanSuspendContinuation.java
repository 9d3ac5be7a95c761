/*
 * Holds a suspended IndexedCollector.onRetryChanged call. savedCollector and savedIndex are
 * declared for that call's use and are not written here, and result takes the resumed value.
 * invokeSuspend re-enters onRetryChanged with false and this continuation.
 */
package app.home;

import app.collect.IndexedCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BooleanSuspendContinuation extends ContinuationImpl {
    public IndexedCollector savedCollector;
    public int savedIndex;
    public Object result;
    public int state;
    public final IndexedCollector collector;

    public BooleanSuspendContinuation(IndexedCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return this.collector.onRetryChanged(false, this);
    }
}
