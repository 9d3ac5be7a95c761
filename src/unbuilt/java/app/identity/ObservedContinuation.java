/*
 * Continuation frame for CacheDirectoryProvider2.store. On resume it saves the result, sets
 * label's sign bit, and re-enters store with itself in place of the original arguments.
 */
package app.identity;

import continuations.ContinuationImpl;

public final class ObservedContinuation extends ContinuationImpl {
    public final CacheDirectoryProvider2 owner;

    public Object result;
    public int label;

    public ObservedContinuation(CacheDirectoryProvider2 cacheDirectoryProvider2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cacheDirectoryProvider2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.store(null, null, null, 0, 0, null, this);
    }
}
