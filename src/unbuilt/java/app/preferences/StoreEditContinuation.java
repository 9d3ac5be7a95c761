/*
 * Suspend-state holder for resuming MappingCollector.emit. It saves the resumed result, sets only
 * the sign bit of label, and calls emit on the same wrapper, passing null and itself as the
 * continuation.
 */
package app.preferences;

import flows.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreEditContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingCollector wrapper;

    public StoreEditContinuation(MappingCollector wrapper, Continuation completion) {
        super(completion);
        this.wrapper = wrapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.wrapper.emit(null, this);
    }
}
