/*
 * Keeps the state of a suspended load call on the product status source: two saved values, a mutex
 * and the step label. Resuming records the result and calls load again with this continuation.
 */
package ads.init;

import sync.Mutex2;

public final class FlowContinuation extends coroutines.Continuation {
    public final ProductStatusSource source;
    public Object stateA;
    public Object stateB;
    public Mutex2 collector;

    public int label;

    public Object result;

    public FlowContinuation(ProductStatusSource productStatusSource, coroutines.Continuation continuation) {
        super(continuation);
        this.source = productStatusSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume, load is called with 0 and null as its first two arguments.
        return this.source.load(0, null, this);
    }
}
